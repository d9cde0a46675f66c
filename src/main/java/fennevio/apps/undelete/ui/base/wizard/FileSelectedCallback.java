/*
 * Runs when a Drive file is picked. It rejects a null file, then resumes processing by calling
 * processFiles with the ProcessCallback's file type, name and success and failure handlers.
 */
package fennevio.apps.undelete.ui.base.wizard;

import com.google.api.services.drive.model.File;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FileSelectedCallback extends Lambda implements Function1 {

	@Override
	public Object invoke(Object o)
	{
		onFileSelected((File) o);
		return kotlin.Unit.INSTANCE;
	}

	public final void onFileSelected(File it)
	{
		Intrinsics.checkParameterIsNotNull(it, "it");
		owner.owner.processFiles(owner.fileType, owner.name, owner.onSuccess, owner.onFailure);
	}

	FileSelectedCallback(ProcessCallback callback)
	{
		super(1);
		owner = callback;
	}

	final ProcessCallback owner;
}
