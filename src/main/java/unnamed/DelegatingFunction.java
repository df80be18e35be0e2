/*
 * Deletes the bound AppEntry2 through the passed SQLiteConnection, using owner's accountsDao when
 * kind is 0 and pkgRecordsDao for any other kind.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class DelegatingFunction implements Function1
{
	public final int kind;
	public final PkgRecordPruner owner;
	public final AppEntry2 argument;

	public DelegatingFunction(PkgRecordPruner owner, AppEntry2 argument, int kind)
	{
		this.kind = kind;
		this.owner = owner;
		this.argument = argument;
	}

	@Override
	public final Object invoke(Object database)
	{
		int kind = this.kind;
		AppEntry2 argument = this.argument;
		PkgRecordPruner owner = this.owner;
		// The DAO's result is returned unchanged.
		SQLiteConnection db = (SQLiteConnection) database;
		switch (kind)
		{
			case 0:
				return owner.accountsDao.delete(db, argument);
			default:
				return owner.pkgRecordsDao.delete(db, argument);
		}
	}
}
