/*
 * Immutable value object set once in the constructor and returned by ItemParser.parse. It holds a
 * long id, a SessionData, a FeatureFlagData, two doubles and an int count, and has no behaviour of
 * its own.
 */
package json.model;

import logging.SessionData;
import strings.FeatureFlagData;

public final class ParsedItem {
    public final long id;
    public final SessionData log;
    public final FeatureFlagData text;
    public final double value;
    public final double secondaryValue;
    public final int count;

    public ParsedItem(long id, SessionData log, FeatureFlagData text, double value, double secondaryValue, int count) {
        this.id = id;
        this.log = log;
        this.text = text;
        this.value = value;
        this.secondaryValue = secondaryValue;
        this.count = count;
    }
}
