/*
 * Prepared-statement contract: bind parameters by index, call step() through the result rows, read
 * columns by index, call reset() to reuse it, and close it when finished.
 */
package db;

public interface Statement extends AutoCloseable
{
	boolean step();

	void bindNull(int index);

	void bindLong(int index, long value);

	String getColumnText(int index);

	int getColumnCount();

	String getColumnName(int index);

	long getLong(int index);

	boolean isNull(int index);

	void reset();

	void bindText(int index, String value);

}
