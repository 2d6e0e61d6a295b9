package json.model;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of the loan-type dialog (R.layout.dialog_loan_type), filled in by the loan screen: per
 * option row a text, an unchecked icon and a check mark. The loan screen's highlight step reads
 * the same rows as loan (first), interest (second) and term (third).
 */
public final class LoanTypeViews {
    public TextView firstOptionText;
    public TextView secondOptionText;
    public TextView thirdOptionText;
    public ImageView firstOptionIcon;
    public ImageView secondOptionIcon;
    public ImageView thirdOptionIcon;
    public ImageView firstOptionCheck;
    public ImageView secondOptionCheck;
    public ImageView thirdOptionCheck;

    /**
     * The label getters return the same fields as the first, second and third option texts, so a
     * row's text can be read under either name.
     */
    public TextView getLoanLabel() {
        return firstOptionText;
    }

    public TextView getInterestLabel() {
        return secondOptionText;
    }

    public TextView getTermLabel() {
        return thirdOptionText;
    }

    /**
     * The numbered getters do not follow row order. 12 and 16 are the first row, 15 and 18 the
     * second, 11 and 17 the third.
     */
    public ImageView getImageView12() {
        return firstOptionIcon;
    }

    public ImageView getImageView15() {
        return secondOptionIcon;
    }

    public ImageView getImageView11() {
        return thirdOptionIcon;
    }

    public ImageView getImageView16() {
        return firstOptionCheck;
    }

    public ImageView getImageView18() {
        return secondOptionCheck;
    }

    public ImageView getImageView17() {
        return thirdOptionCheck;
    }
}
