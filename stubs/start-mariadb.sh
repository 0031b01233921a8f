#!/usr/bin/env bash
# Stand-in for the Oracle databases IVRDB and GG: installs MariaDB from Debian's packages if it is
# missing, starts it on localhost if it isn't running, waits until it answers, and loads mariadb.sql.
# Run as root from anywhere: bash stubs/start-mariadb.sh
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v mariadbd >/dev/null; then
    apt-get update -q
    DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
fi
if ! mariadb-admin ping --silent >/dev/null 2>&1; then
    service mariadb start
fi
for i in $(seq 60); do
    mariadb-admin ping --silent >/dev/null 2>&1 && break
    sleep 1
done
mariadb < mariadb.sql
echo "MariaDB is up on localhost:3306 with IVRDB and GG"
