package app.timeline;

import java.util.Date;

/** A DatedLabel wraps a label and a date. */
public final class DatedLabel {

  /** The label. */
  public final String label;

  /** The date. */
  public final Date date;

  /**
   * Creates a new DatedLabel.
   *
   * @param label the label value, can be null.
   * @param date the date value, may not be null.
   */
  public DatedLabel(String label, Date date) {
    this.label = label;
    this.date = date;
    // Fields are set before this check, but a null date makes the constructor throw, so no
    // instance escapes; the message shows both arguments.
    if (date == null) {
      throw new IllegalArgumentException("null value provided. label=[" + label + "], date=["
          + date + "]");
    }
  }

  @Override
  public final boolean equals(Object obj) {
    boolean eq = false;
    if (obj instanceof DatedLabel) {
      DatedLabel odl = (DatedLabel) obj;
      String olabel = odl.label;
      // @formatter:off
      eq = (label == null ? olabel == null : label.equals(olabel))
          && app.dates.DateNormalizer.normalize(date).compareTo(app.dates.DateNormalizer.normalize(odl.date)) == 0;
      // @formatter:on
    }
    return eq;
  }

  @Override
  public final int hashCode() {
    throw new IllegalStateException("Not implemented");
  }

  @Override
  public final String toString() {
    // Only the label is shown; the date is left out.
    return label;
  }
}
