/*
 * Routes every text-change callback of an input field to the screen chosen by mode. Converter
 * screens recompute their results in onTextChanged, while the currency screen recomputes in
 * afterTextChanged. The world time and language screens filter their lists, and the language
 * screen also recomputes langActivity.position. The scientific calculator reformats the typed
 * expression in afterTextChanged: formatEditable strips separators, shortens at most one overlong
 * number, shows a toast for it and, if the text changed, writes the result back with this watcher
 * detached so the write does not re-enter it.
 */
package ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.window.ActivityLangBinding;

import model.LanguageItem;

import finder.ViewFinder;

import app.binding.CalcLayoutBinding;
import app.calc.ExpressionTokenizer;
import app.ui.listeners.FragmentViewUtils;
import app.ui.listeners.ToastCancelRunnable;
import app.worldtime.adapter.WorldTimeAdapter;

import com.simple.easycalc.decimal.calculator.activity.BaseActivity;

import language.picker.LanguageAdapter;

import kotlin.text.StringsKt;

import java.util.Collections;

import helpers.TextHelper;

import strings.TextJoiner;

import com.simple.easycalc.decimal.calculator.WorldTime.activity.WorldTimeListActivity;
import com.simple.easycalc.decimal.calculator.activity.AreaCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.CurrencyCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.DataCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.LangActivity;
import com.simple.easycalc.decimal.calculator.activity.LengthCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.MassCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.ScientificCalActivity;
import com.simple.easycalc.decimal.calculator.activity.UnitTimeCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.UnitVolumeCrtActivity;

import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One watcher class for several screens. The mode fixes which BaseActivity subclass target must
 * be: 0 world time list, 1 area, 2 currency, 3 data, 4 language, 5 length, 6 mass, 7 scientific
 * calculator, 8 unit time, any other value unit volume. A mismatched mode throws
 * ClassCastException on the first edit.
 */
public final class ExpressionWatcher implements TextWatcher {
    /**
     * Cast to the screen class the mode names, and only in the branches that do work.
     */
    public final BaseActivity target;
    public final int mode;

    /**
     * The int is the screen mode; it and the target stay fixed for the watcher's whole life.
     */
    public ExpressionWatcher(BaseActivity hostActivity, int i) {
        this.mode = i;
        this.target = hostActivity;
    }

    private final void onEditableChanged(Editable editable) {
    }

    /**
     * Only modes 2 and 7 act after the edit; the other modes only null-check the Editable, and
     * mode 5 skips even that.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        BaseActivity hostActivity = this.target;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(editable, "s");
                break;
            case 1:
                Intrinsics.checkNotNullParameter(editable, "s");
                break;
            case 2:
                Intrinsics.checkNotNullParameter(editable, "editable");
                // Currency results are computed from the committed text, one callback later than
                // the other converters, which update in onTextChanged.
                CurrencyCrtActivity.updateConversionOutputs((CurrencyCrtActivity) hostActivity);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(editable, "s");
                break;
            case 4:
                Intrinsics.checkNotNullParameter(editable, "editable");
                break;
            case 5:
                break;
            case 6:
                Intrinsics.checkNotNullParameter(editable, "s");
                break;
            case 7:
                Intrinsics.checkNotNullParameter(editable, "s");
                // The Editable is complete at this point, so it can be measured and rewritten;
                // formatEditable detaches this watcher before any rewrite.
                formatEditable(editable);
                break;
            case 8:
                Intrinsics.checkNotNullParameter(editable, "s");
                break;
            default:
                Intrinsics.checkNotNullParameter(editable, "s");
                break;
        }
    }

    /**
     * No mode does any work before a change; each branch only null-checks the sequence, except
     * mode 5.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                break;
            case 1:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                break;
            case 2:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                break;
            case 3:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                break;
            case 4:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                break;
            case 5:
                break;
            case 6:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                break;
            case 7:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                break;
            case 8:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                break;
            default:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                break;
        }
    }

    /**
     * Every mode except 2 and 7 reacts here, with the new text already in place.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        BaseActivity hostActivity = this.target;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                WorldTimeListActivity worldTimeListActivity = (WorldTimeListActivity) hostActivity;
                WorldTimeAdapter worldTimeAdapter = worldTimeListActivity.worldTimeAdapter;
                // Throws if the adapter has not been created yet; the filter receives the whole
                // field text, not just the changed range.
                Intrinsics.checkNotNull(worldTimeAdapter);
                worldTimeAdapter.getFilter().filter(charSequence.toString());

                break;
            case 1:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                AreaCrtActivity.updateResults((AreaCrtActivity) hostActivity);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                break;
            case 3:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                DataCrtActivity.updateConversionResults((DataCrtActivity) hostActivity);
                break;
            case 4:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                LangActivity langActivity = (LangActivity) hostActivity;
                LanguageAdapter languageAdapter = langActivity.languageAdapter;
                // The adapter is a late-set property, so reading it before it is set throws
                // instead of returning null.
                if (languageAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("languageAdapter");
                    throw null;
                }
                String string = charSequence.toString();
                Intrinsics.checkNotNullParameter(string, "text");
                // visibleItems is rebuilt from scratch on each edit; an empty query restores every
                // source item in source order.
                languageAdapter.visibleItems.clear();
                if (string.length() == 0) {
                    languageAdapter.visibleItems.addAll(languageAdapter.sourceItems);
                } else {
                    // Matching is a case-insensitive substring test with Locale.ROOT lowercasing
                    // on both sides, so the query "EN" keeps "English" and "French" but drops
                    // "German".
                    String lowerCase = string.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    ArrayList arrayList = new ArrayList();
                    Iterator it = languageAdapter.sourceItems.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (StringsKt.contains(((LanguageItem) next).name.toLowerCase(Locale.ROOT), lowerCase, false)) {
                            arrayList.add(next);
                        }
                    }
                    // Matches keep their source order.
                    languageAdapter.visibleItems.addAll(arrayList);
                }
                int matchIndex = -1;
                // With no matches, the list is hidden (visibility 8, GONE) and selection
                // highlighting is turned off. Otherwise the list is shown (0, VISIBLE),
                // highlighting is turned on and the adapter is told its data changed.
                if (languageAdapter.visibleItems.isEmpty()) {
                    languageAdapter.highlightSelected = false;
                    ActivityLangBinding activityLangBinding = LangActivity.binding;
                    ((RecyclerView) ViewFinder.current().recyclerView).setVisibility(8);
                } else {
                    languageAdapter.highlightSelected = true;
                    ActivityLangBinding activityLangBinding2 = LangActivity.binding;
                    ((RecyclerView) ViewFinder.current().recyclerView).setVisibility(0);
                    languageAdapter.notifyDataSetChanged();
                }
                LanguageAdapter languageAdapter2 = langActivity.languageAdapter;
                if (languageAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("languageAdapter");
                    throw null;
                }
                // The position stays the selected source item's index (the index of its code) while
                // it is in the filtered list, and is -1 if it is filtered out or nothing is
                // selected. Items are matched by name. For example, sources [English, French,
                // German] with French selected and filter "r" give visible [French, German], so
                // position is 1.
                if (languageAdapter2.visibleItems.size() <= 0) {
                    // An empty filtered list always clears the position.
                    langActivity.position = -1;
                } else {
                    LanguageAdapter languageAdapter3 = langActivity.languageAdapter;
                    if (languageAdapter3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("languageAdapter");
                        throw null;
                    }
                    // selectedPosition indexes sourceItems, not visibleItems, so it keeps pointing
                    // at the same language whatever the filter shows.
                    int selected = languageAdapter3.selectedPosition;
                    // A value of -1 means nothing is selected, which leaves matchIndex at -1 and
                    // sets the position to -1.
                    if (selected != -1) {
                        LanguageItem languageItem = (LanguageItem) languageAdapter3.sourceItems.get(selected);
                        Iterator it2 = languageAdapter3.visibleItems.iterator();
                        int index = 0;
                        while (it2.hasNext()) {
                            Object next2 = it2.next();
                            // The first visible item with the same name counts as a match; its
                            // index only decides between -1 and the source index.
                            if (((LanguageItem) next2).name.equals(languageItem.name)) {
                                matchIndex = index;
                                break;
                            }
                            index++;
                        }
                    }
                    langActivity.position = matchIndex == -1 ? -1 : selected;
                }
                break;
            case 5:
                // Mode 5 recomputes without a null check on the sequence.
                LengthCrtActivity.updateResults((LengthCrtActivity) hostActivity);
                break;
            case 6:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                MassCrtActivity.convertAndShow((MassCrtActivity) hostActivity);
                break;
            case 7:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                break;
            case 8:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                UnitTimeCrtActivity.updateConversions((UnitTimeCrtActivity) hostActivity);
                break;
            default:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                UnitVolumeCrtActivity.updateConversions((UnitVolumeCrtActivity) hostActivity);
                break;
        }
    }

    // Strips separators, caps integer parts at 15 digits and decimals at 10, then re-applies the separator style.
    private final void formatEditable(Editable input) {
        // Separators of both styles and all whitespace are removed first, so "12,345 + 6'789"
        // becomes "12345+6789".
        String text = Pattern.compile("[,'\\s]").matcher(input.toString()).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(text, "replaceAll(...)");
        // Each character other than a digit or a dot, such as an operator, acts as a split point
        // between number tokens.
        Pattern nonNumeric = Pattern.compile("[^0-9.]");
        Matcher matcher = nonNumeric.matcher(text);
        List<String> parts;
        // Without any such character, the whole text is the only token.
        if (!matcher.find()) {
            parts = ExpressionTokenizer.listOf(text.toString());
        } else {
            ArrayList found = new ArrayList(10);
            int segmentStart = 0;
            do {
                segmentStart = TextHelper.addSegment(matcher, text, segmentStart, found);
            } while (matcher.find());
            // The text after the last split point is added once the matches run out.
            FragmentViewUtils.addSubstring(segmentStart, text, found);
            parts = found;
        }
        List<String> trimmed = null;
        // Scanning from the end skips trailing empty tokens, such as the one after the final
        // operator in "12+", and takeThrough keeps the list up to the last non-empty token. If no
        // token is non-empty, trimmed stays null and becomes an empty list.
        if (!parts.isEmpty()) {
            ListIterator<String> listIterator = parts.listIterator(parts.size());
            while (true) {
                if (!listIterator.hasPrevious()) {
                    break;
                }
                if (listIterator.previous().length() != 0) {
                    trimmed = TextHelper.takeThrough(listIterator, 1, parts);
                    break;
                }
            }
        }
        if (trimmed == null) {
            trimmed = Collections.emptyList();
        }
        String[] tokens = (String[]) trimmed.toArray(new String[0]);
        int length = tokens.length;
        // At most one of these flags is set per call, because the loop breaks at the first token
        // it shortens; any later overlong tokens are left as they are.
        boolean tooManyDigits = false;
        boolean tooManyDecimals = false;
        int i = 0;
        while (true) {
            // Processing ends when every token has passed or one token has been shortened.
            if (i < length) {
                String token = tokens[i];
                if (!StringsKt.contains(token, ".", false)) {
                    // Integer tokens of up to 15 digits pass; a 16-digit token 1234567890123456 is
                    // cut to 123456789012345.
                    if (token.length() <= 15) {
                        i++;
                    } else {
                        // The token is located by its first occurrence in the whole text, and only
                        // that span is replaced, which keeps the operators around it.
                        int tokenStart = StringsKt.indexOf(text, token, 0, false);
                        // tokenEnd uses the original token length, so the slice after it is
                        // exactly the text that followed the overlong number.
                        int tokenEnd = token.length() + tokenStart;
                        String truncated = token.substring(0, 15);
                        Intrinsics.checkNotNullExpressionValue(truncated, "substring(...)");
                        String before = text.substring(0, tokenStart);
                        Intrinsics.checkNotNullExpressionValue(before, "substring(...)");
                        String after = text.substring(tokenEnd);
                        Intrinsics.checkNotNullExpressionValue(after, "substring(...)");
                        text = TextJoiner.concat(before, truncated, after);
                        tooManyDigits = true;
                        break;
                    }
                } else {
                    // A token with a dot is split at each dot, with the same trimming of trailing
                    // empty pieces, so "3." gives one piece and needs no check.
                    Pattern dotPattern = Pattern.compile("\\.");
                    Intrinsics.checkNotNullExpressionValue(dotPattern, "compile(...)");
                    Matcher dotMatcher = dotPattern.matcher(token);
                    List<String> pieces;
                    if (!dotMatcher.find()) {
                        pieces = ExpressionTokenizer.listOf(token.toString());
                    } else {
                        ArrayList dotParts = new ArrayList(10);
                        int dotStart = 0;
                        do {
                            dotStart = TextHelper.addSegment(dotMatcher, token, dotStart, dotParts);
                        } while (dotMatcher.find());
                        FragmentViewUtils.addSubstring(dotStart, token, dotParts);
                        pieces = dotParts;
                    }
                    List<String> pieceList = null;
                    if (!pieces.isEmpty()) {
                        ListIterator<String> listIterator2 = pieces.listIterator(pieces.size());
                        while (true) {
                            if (listIterator2.hasPrevious()) {
                                if (listIterator2.previous().length() != 0) {
                                    pieceList = TextHelper.takeThrough(listIterator2, 1, pieces);
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                    if (pieceList == null) {
                        pieceList = Collections.emptyList();
                    }
                    String[] pieceArray = (String[]) pieceList.toArray(new String[0]);
                    // Only the part after the first dot is limited to 10 digits:
                    // "3.14159265358979" becomes "3.1415926535".
                    if (pieceArray.length <= 1 || pieceArray[1].length() <= 10) {
                        i++;
                    } else {
                        int tokenStart = StringsKt.indexOf(text, token, 0, false);
                        int tokenEnd = token.length() + tokenStart;
                        String decimals = pieceArray[1].substring(0, 10);
                        Intrinsics.checkNotNullExpressionValue(decimals, "substring(...)");
                        // The shortened token is rebuilt from the first two pieces only, so any
                        // piece after a second dot is dropped along with the extra decimals.
                        String shortened = pieceArray[0] + "." + decimals;
                        String before = text.substring(0, tokenStart);
                        Intrinsics.checkNotNullExpressionValue(before, "substring(...)");
                        String after = text.substring(tokenEnd);
                        Intrinsics.checkNotNullExpressionValue(after, "substring(...)");
                        text = TextJoiner.concat(before, shortened, after);
                        tooManyDecimals = true;
                        break;
                    }
                }
            } else {
                break;
            }
        }
        // Formatting runs only in mode 7, so the target is the scientific calculator here.
        ScientificCalActivity scientificCalActivity = (ScientificCalActivity) this.target;
        if (tooManyDigits) {
            boolean skipRefresh = ScientificCalActivity.skipNextRefresh;
            // Shows a short toast with the digit-limit message and posts a ToastCancelRunnable for
            // it on a Handler 1000 ms later.
            Toast toast = Toast.makeText(scientificCalActivity, 2131952143, 0);
            toast.show();
            new Handler().postDelayed(new ToastCancelRunnable(toast, 7), 1000L);
        }
        if (tooManyDecimals) {
            boolean skipRefresh2 = ScientificCalActivity.skipNextRefresh;
            // Same toast flow, with the decimal-limit message.
            Toast toast2 = Toast.makeText(scientificCalActivity, 2131952141, 0);
            toast2.show();
            new Handler().postDelayed(new ToastCancelRunnable(toast2, 7), 1000L);
        }
        // The field is rewritten only when stripping or shortening changed the text; input with no
        // separators and within the limits is not regrouped here.
        if (!Intrinsics.areEqual(text, input.toString())) {
            CalcLayoutBinding binding = scientificCalActivity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Detached before setText and reattached after it; without this, setText would call
            // afterTextChanged again and format recursively.
            binding.inputText.removeTextChangedListener(this);
            // separatorFormat picks the grouping: "1,234" adds commas, "1'234" adds apostrophes,
            // and any other value keeps the stripped text.
            if (Intrinsics.areEqual(scientificCalActivity.separatorFormat, "1,234")) {
                scientificCalActivity.editablestring = scientificCalActivity.addCommaSeparators(text);
            } else if (Intrinsics.areEqual(scientificCalActivity.separatorFormat, "1'234")) {
                scientificCalActivity.editablestring = scientificCalActivity.addApostropheSeparators(text);
            } else {
                scientificCalActivity.editablestring = text;
            }
            String formatted = scientificCalActivity.editablestring;
            if (formatted == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editablestring");
                throw null;
            }
            // The field is later set from spannableString, not directly from the formatted string,
            // after updateSpannable has processed that string.
            scientificCalActivity.updateSpannable(formatted);
            CalcLayoutBinding binding2 = scientificCalActivity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            SpannableString spannableString = scientificCalActivity.spannableString;
            if (spannableString == null) {
                Intrinsics.throwUninitializedPropertyAccessException("spannableString");
                throw null;
            }
            binding2.inputText.setText(spannableString);
            CalcLayoutBinding binding3 = scientificCalActivity.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding3.inputText.addTextChangedListener(this);
        }
    }

    private final void onSequenceChanged(int count, int start, int after, CharSequence s) {
    }
}
