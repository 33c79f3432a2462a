package libs.faustoiocchi.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.text.NumberFormat;
import java.util.Locale;

public final class StringUtils {
    
    private static NumberFormat numberFormat = NumberFormat.getInstance( Locale.getDefault() );
    
    /**
     * Corrige codificacion de archivos leidos desde un ISO-8859-1 a una UTF-8
     * @param text Texto que se desea Corregir la codificacion
     * @return Retorna el texto codificado correctamente.
     */
    public static String fixEncoding(String text){
    	String response=text;
        try {
    		if(!TextUtils.isEmpty(text))
    			response = new String(text.getBytes("ISO-8859-1"), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			response = null;
		}
        return response;
    }
    
    /**
     * Returns an empty string if the token is missing or appears only at index 0.
     */
    public static String substringAfterLast(String text, char token){
    	int idx = text.lastIndexOf(token);
    	return idx > 0? text.substring(idx+1 ) : "";
    	
    }
}
