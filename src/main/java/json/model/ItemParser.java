/*
 * Single-method contract that builds a ParsedItem from a JSONObject within a JsonContext. Any
 * JSONException is passed to the caller.
 */
package json.model;

import parser.JsonContext;

import org.json.JSONException;
import org.json.JSONObject;

public interface ItemParser {
    ParsedItem parse(JsonContext context, JSONObject json) throws JSONException;
}
