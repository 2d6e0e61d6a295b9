package app.common;

/** The option chosen in a settings dialog, shared by the dialog's rows and its OK button. */
public final class SettingValueHolder {
    /**
     * Null until a row stores a choice; it then holds whatever type that row stored.
     */
    public Object value;
}
