/*
 * Returns the MD5 digest of a string as lowercase hex with two characters per byte, or an empty
 * string when MD5 is not available.
 */
package libs.faustoiocchi.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import libs.faustoiocchi.log.Logger;

public class Md5Util {
	public static final String md5Hex(String message){
		try{
			MessageDigest md = MessageDigest.getInstance("MD5");			
			md.update(message.getBytes());
			
			byte[] b = md.digest();
		    StringBuffer buf = new StringBuffer();
					
		    for (int offset = 0; offset < b.length; offset++) {
		      // Lifts the signed byte into 0..255 and pads values under 16; for example -6 becomes
		      // 250, "fa", and 10 becomes "0a".
		      int i = b[offset];
		      if (i < 0)
		        i += 256;
		      if (i < 16)
		        buf.append("0");
		      buf.append(Integer.toHexString(i));
		    }
		    return buf.toString();
		} catch (NoSuchAlgorithmException e){
			Logger.error(e.getMessage(),e);
		}
		return "";
	}
}
