/*
 * Opens a database at the given path and returns the TransactionOwner that prepares statements on
 * it.
 */
package db;

public interface Driver
{
	TransactionOwner open(String path);
}
