/*
 * Compares two time-of-day strings written as HH:mm:ss.SSS and answers whether the first is
 * earlier, or later, than the second. Each method parses both operands with its own formatter and
 * compares the resulting Date values. Any parse failure, including null input, is swallowed and
 * reported as false.
 */
package Common.ActionObjects;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeAO {

	//-----------------------------------------------------------------------------
	// CONSTRUCTOR PRIVATE (NO INSTANCES)
	//-----------------------------------------------------------------------------
	private TimeAO() {
		// Only reachable through reflection; throwing keeps the class a holder of static methods.
		throw new AssertionError();
	}
	//-----------------------------------------------------------------------------

	//-----------------------------------------------------------------------------
	// 42. Time Action Objects
	// 1) lessThan
	// 2) greaterThan
	//-----------------------------------------------------------------------------

	//----------------------------------------------------------------------------
	// 43 : lessThan
	//----------------------------------------------------------------------------
	public static boolean lessThan(String LHS, String RHS) {

	   boolean isLess = false;

	   try {
	      // A new formatter per call keeps SimpleDateFormat, which is not thread-safe, unshared.
	      // It parses leniently, so out-of-range fields roll over, and text after the pattern is
	      // ignored.
	      DateFormat df = new SimpleDateFormat("HH:mm:ss.SSS");
	      Date date1 = df.parse(LHS);
	      Date date2 = df.parse(RHS);
	      // Equal times give false here and in greaterThan, e.g. "10:00:00.000" compared with
	      // itself.
	      if (date1.before(date2)) {
	      	isLess = true;
	      }
	   } catch (Exception ex) {
	   }
	   return isLess;
	}
	//----------------------------------------------------------------------------


	//----------------------------------------------------------------------------
	// 44 : greaterThan
	//----------------------------------------------------------------------------
	public static boolean greaterThan(String LHS, String RHS) {

	   boolean isGreater = false;

	   try {
	      DateFormat df = new SimpleDateFormat("HH:mm:ss.SSS");
	      Date date1 = df.parse(LHS);
	      Date date2 = df.parse(RHS);
	      if (date1.after(date2)) {
	      	isGreater = true;
	      }
	   } catch (Exception ex) {
	   }
	   return isGreater;
	}
	//----------------------------------------------------------------------------
	//-----------------------------------------------------------------------------
	// SECTION ENDS
	//-----------------------------------------------------------------------------

}
