/*
 * Cuts a string to a length budget, counting each char below 127 as one unit and any other char as
 * three.
 */
package com.drateno.localization;

class StringUtil
{
	public static String getSubContentString(String originalStr,int num)
	{
		int count  = 0;
		for (int i = 0; i < originalStr.length(); i++)

		{
			if (originalStr.charAt(i) < 127)
			{
				count++;
			}
			else
			{
				count += 3;
			}

			// A char that pushes the count past num is dropped. For "ab中" with num 4, the count
			// runs 1, 2, 5, so "ab" is returned. A string that never reaches num is returned
			// whole.
			if (count > num)
			{
				originalStr = originalStr.substring(0, i);
				break;
			}
			else if (count == num)
			{
				originalStr = originalStr.substring(0, i+1);
				break;
			}
		}

		return originalStr;
	}
}
