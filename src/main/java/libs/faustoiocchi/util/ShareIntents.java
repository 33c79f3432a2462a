package libs.faustoiocchi.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.widget.Toast;

import libs.faustoiocchi.log.Logger;

/**
 * Define las intenciones de enviar un email o compartir un texto
 *
 */
public final class ShareIntents {
	
    /**
     * Comparte un texto plano
     * @param activity Contexto
     * @param emails Los mails de destino. Si es nulo o vacio no especificara para quien compartir.
     * @param subject Asunto del mail. Si es nulo no se poblara su campo
     * @param text Cuerpo del mensaje. Si es nulo se envia vacio
     */
	public static void shareText(Activity activity, String[] emails, String subject, String text) {
		// Any failure, including having no app to handle the intent, is logged and shown as a
		// toast.
		try {
			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			emailIntent.setType("text/plain");
            
            // An empty recipient array is treated like null, and EXTRA_EMAIL is left out.
            if( emails != null && emails.length > 0 )
    			emailIntent.putExtra(Intent.EXTRA_EMAIL, emails);
            if( subject != null )
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
			emailIntent.putExtra(Intent.EXTRA_TEXT, text==null?"":text);
			// The chooser lists every app that handles text/plain. 1009 is the request code passed
			// back to onActivityResult.
			activity.startActivityForResult(Intent.createChooser(emailIntent, "Compartir a través de"), 1009);
		} catch (Exception e) {
			Logger.error(e);
			Toast.makeText(activity, "No posee ninguna aplicación asociada al envío de mensajes", Toast.LENGTH_LONG).show();
		}
    }
    
    /**
     * Envia un Mail con cuerpo HTML
     * @param activity Contexto
     * @param emails Los mails de destino. Si es nulo o vacio no especificara para quien compartir.
     * @param subject Asunto del mail. Si es nulo no se poblara su campo
     * @param html Cuerpo del mail en HTML. Si es nulo se envia vacio
     */
	public static void shareHtml(Activity activity, String[] emails, String subject, String html) {
		try {
			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			emailIntent.setType("text/html");
            
            if( emails != null && emails.length > 0 )
    			emailIntent.putExtra(Intent.EXTRA_EMAIL, emails);
			if( subject!=null ) 
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
			// Html.fromHtml turns the markup into styled text, and a null body is sent as empty.
			emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(html==null?"":html));
			// Unlike shareText, this shows no chooser. The request code is 1008.
			activity.startActivityForResult(emailIntent, 1008);
		} catch (Exception e) {
			Logger.error(e);
			Toast.makeText(activity, "No posee ninguna aplicación asociada al envío de mensajes", Toast.LENGTH_LONG).show();
		}
    }
    
    private static void openMarket(Activity activity, String relativeUri){
    	try {
    		Intent marketIntent = new Intent(Intent.ACTION_VIEW);
    		marketIntent.setData(Uri.parse("market://"+relativeUri));
    		// If no app handles the market URI, this throws and the catch below shows the toast.
    		activity.startActivityForResult(marketIntent, 1010);
		} catch (Exception e) {
			Logger.error("Show GooglePlay: "+e.getMessage(),e);
			Toast.makeText(activity, "No posee el PlayStore instalado", Toast.LENGTH_LONG).show();
		}
    	
    }

    /**
     * Inicia GooglePlay en el tracking de la app actual
     * @param activity Contexto
     */
    public static void openInGooglePlay(Activity activity){
    	// Opens the listing for this app's own package name.
    	openMarket(activity, "details?id="+activity.getPackageName() );
    }

    /**
     * Inicia GooglePlay en los tracking de aplicaciones de un publicador
     * @param activity Contexto
     */
    public static void searchPublisherApps(Activity activity){
    	openMarket(activity, "search?q=pub:\"Sample Publisher\"" );
    }
}
