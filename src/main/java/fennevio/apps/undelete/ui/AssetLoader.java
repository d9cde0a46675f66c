/*
 * Background job that reads a text asset and shows it in the wizard. It opens the asset named by
 * the step settings' subtitle, reads it whole as UTF-8 and closes the stream. It then passes the
 * text through the settings' onDone function, sets the result as the wizard's content text and
 * posts ShowContentTask to the UI thread.
 */
package fennevio.apps.undelete.ui;

import android.content.res.AssetManager;
import android.content.res.Resources;

import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

import java.io.Closeable;
import java.io.InputStream;
import java.io.Reader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AssetLoader extends Lambda implements Function0 {
	@Override
	public Object invoke() {
		this.loadAsset();
		return Unit.INSTANCE;
	}

	public final void loadAsset() {
		try {
			Resources resources = this.owner.owner.activity.getResources();
			AssetManager assets = resources.getAssets();
			Closeable is = (Closeable) assets.open( this.owner.owner.subtitle);

			String text;
			try {
				text = kotlin.io.TextStreamsKt.readText( (Reader) new java.io.InputStreamReader( (InputStream) is, kotlin.text.Charsets.UTF_8));
			} catch( Exception e ) {
				// Close quietly, keep the read failure
				try {
					is.close();
				} catch( Exception ignored ) {
				}
				throw e;
			} catch( Throwable t ) {
				is.close();
				throw t;
			}

			// Reached only after a successful read; both failure paths above have already closed
			// the stream.
			is.close();

			final CharSequence parsedData = (CharSequence) this.owner.owner.onDone.invoke( text);
			this.wizard.setContentText( parsedData);
			this.owner.owner.activity.runOnUiThread( new ShowContentTask( this));
		} catch( Throwable t ) {
			// Any failure, checked or not, leaves unchanged through rethrow, and the content text
			// is then never set.
			throw rethrow( t);
		}
	}

	final AssetLoadConfigurer owner;
	final WizardPresenter wizard;

	AssetLoader( AssetLoadConfigurer owner, WizardPresenter wizard ) {
		super( 0);
		this.owner = owner;
		this.wizard = wizard;
	}

	// Rethrows a checked exception unchanged
	private static <T extends Throwable> RuntimeException rethrow( Throwable thrown ) throws T {
		throw (T) thrown;
	}
}
