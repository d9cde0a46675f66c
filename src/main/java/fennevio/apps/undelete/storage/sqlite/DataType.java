/*
 * Value kinds of a restored field; SQLiteRestoredEntry parcels them by ordinal, so their order
 * matters.
 */
package fennevio.apps.undelete.storage.sqlite;

public enum DataType
{
	Null,
	Int,
	Long,
	Double,
	String,
	Blob;

	DataType( )
	{
	}
}
