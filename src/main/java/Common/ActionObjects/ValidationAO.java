/*
 * Checks whether strings have the shape of a non-negative whole number, an unsigned decimal, an
 * amount carrying the letters RS, a yyyy-MM-dd style date or an HH:mm:ss time. Each method wraps
 * its work in a catch-all, so null input or a string too short for the fixed offsets yields false
 * instead of an exception. isCurrency strips the letters and then defers to isDecimal.
 */
package Common.ActionObjects;

public class ValidationAO {

   //----------------------------------------------------------------------------
   // CONSTRUCTOR PRIVATE (NO INSTANCES)
   //----------------------------------------------------------------------------
   private ValidationAO() {
      throw new AssertionError();
   }
   //----------------------------------------------------------------------------

   //----------------------------------------------------------------------------
   // 21. Validation Action Objects
   // 1) isCardinal
   // 2) isDecimal
   // 3) isCurrency
   // 4) isTime
   // 5) isDate
   //----------------------------------------------------------------------------

   //----------------------------------------------------------------------------
   // 11 : isCardinal
   //----------------------------------------------------------------------------
   public static boolean isCardinal(String s) {

      boolean LZ_IsCardinal = true;

      try {
         // Empty input is rejected, and a null string throws here, which the catch turns into
         // false. Signs, spaces and separators fail the digit test, so "-5" and "1,000" are false.
         // Character.isDigit also accepts digits from non-Latin scripts.
         if (!s.isEmpty()) {
            for (int i = 0; i < s.length(); i++) {
               if (!Character.isDigit(s.charAt(i))) {
                  LZ_IsCardinal = false;
                  break;
               }
            }
         } else {
            LZ_IsCardinal = false;
         }
      } catch (Exception ex) {
         LZ_IsCardinal = false;
      }

      return LZ_IsCardinal;
   }
   //----------------------------------------------------------------------------

   //----------------------------------------------------------------------------
   // 12 : isCurrency
   //----------------------------------------------------------------------------
   public static boolean isCurrency(String s) {

      boolean LZ_IsCurrency = true;

      try {
         if (!s.isEmpty()) {
            // Removes every "RS" in any letter case, wherever it sits, then trims. So "Rs 250.75"
            // becomes "250.75" and passes isDecimal.
            s = s.replace("RS", "").replace("rs", "").replace("Rs", "").replace("rS", "");
            s = s.trim();
            if (!isDecimal(s)) {
               LZ_IsCurrency = false;
            }
         } else {
            LZ_IsCurrency = false;
         }
      } catch (Exception ex) {
         LZ_IsCurrency = false;
      }

      return LZ_IsCurrency;
   }
   //----------------------------------------------------------------------------

   //----------------------------------------------------------------------------
   //13 : isDate
   //----------------------------------------------------------------------------
   public static boolean isDate(String s) {

      boolean LZ_IsDate = false;

      try {
         if (!s.isEmpty()) {
            // Reads fixed fields: the year at 0–3, the month at 5–6 and the day at 8–9; the
            // characters between them are not examined. The year must exceed 1900 and the day must
            // fit that month's length in that year, so "2024-02-29" passes and "2023-02-29" fails.
            // Input shorter than ten characters throws and the result stays false.
            if (Integer.parseInt(s.substring(0, 4)) > 1900 && Integer.parseInt(s.substring(5, 7)) >= 1
                  && Integer.parseInt(s.substring(5, 7)) <= 12 && Integer.parseInt(s.substring(8, 10)) >= 1
                  && Integer.parseInt(s.substring(8, 10)) <= java.time.YearMonth.of(Integer.parseInt(s.substring(0, 4)), Integer.parseInt(s.substring(5, 7))).lengthOfMonth()) {
               LZ_IsDate = true;
            }
         }
      } catch (Exception ex) {
      }

      return LZ_IsDate;
   }
   //----------------------------------------------------------------------------

   //----------------------------------------------------------------------------
   // 14 : isDecimal
   //----------------------------------------------------------------------------
   public static boolean isDecimal(String s) {

      boolean LZ_IsDecimal = true;
      int LZ_DotCounter = 0;

      try {
         if (!s.isEmpty()) {
            for (int i = 0; i < s.length(); i++) {
               // A single dot is allowed anywhere; a second dot or any non-digit ends the scan as
               // false. For example, "12.50" is true and "1.2.3" is false.
               if ((Character.toString(s.charAt(i))).equals(".")) {
                  if (LZ_DotCounter != 0) {
                     LZ_IsDecimal = false;
                     break;
                  } else {
                     LZ_DotCounter++;
                  }
               } else if (!Character.isDigit(s.charAt(i))) {
                  LZ_IsDecimal = false;
                  break;
               }
            }
         } else {
            LZ_IsDecimal = false;
         }
      } catch (Exception ex) {
         LZ_IsDecimal = false;
      }

      return LZ_IsDecimal;
   }
   //----------------------------------------------------------------------------

   //----------------------------------------------------------------------------
   // 15 : isTime
   //----------------------------------------------------------------------------
   public static boolean isTime(String s) {

      boolean LZ_IsTime = false;

      try {
         if (!s.isEmpty()) {
            // Reads the hour at 0–1, the minutes at 3–4 and the seconds at 6–7. Because of the
            // last clause, hour 24 is accepted only as exactly "24:00:00"; "24:00:01" and
            // "23:60:00" fail. A string under eight characters throws and leaves false.
            if (Integer.parseInt(s.substring(0, 2)) >= 0 && Integer.parseInt(s.substring(0, 2)) <= 24
                  && Integer.parseInt(s.substring(3, 5)) >= 0 && Integer.parseInt(s.substring(3, 5)) <= 59
                  && Integer.parseInt(s.substring(6, 8)) >= 0 && Integer.parseInt(s.substring(6, 8)) <= 59
                  && (Integer.parseInt(s.substring(0, 2)) < 24 || s.substring(2, 8).equals(":00:00"))) {
               LZ_IsTime = true;
            }
         }
      } catch (Exception ex) {
      }

      return LZ_IsTime;
   }
   //----------------------------------------------------------------------------
   //-----------------------------------------------------------------------------
   // SECTION ENDS
   //-----------------------------------------------------------------------------

}
