/*
 * Closable handle, returned by Driver.open, that compiles SQL text into Statement objects.
 */
package db;

public interface TransactionOwner extends AutoCloseable
{
	Statement prepare(String sql);
}
