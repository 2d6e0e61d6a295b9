/*
 * Fills the converter header from a rates map passed to invoke. When the map is non-empty and the
 * activity's freshInput flag is set, it reads saved currency positions from the default
 * SharedPreferences and looks each one up in activity.currencyList. It then writes the flag image,
 * code and display name of each currency into the activity's views. It also seeds the activity's
 * currency code fields, but only those that are still empty. Clearing freshInput first means later
 * deliveries leave the header alone until the flag is set again, and invoke returns Unit.INSTANCE,
 * the Kotlin value for no result.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.simple.easycalc.decimal.calculator.activity.CurrencyCrtActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.binding.CurrencyCrtBinding;
import androidx.appcompat.widget.AppCompatImageView;
import kotlin.Unit;

import java.util.HashMap;
import java.util.Map;

/**
 * Callback that fills the currency converter header (flags, codes and names) once rates arrive.
 * The index picks the layout: 0 is the one-to-one view keyed by "from1"/"to1", 1 and the default
 * are the one-to-three views keyed by "from1" and "to1" to "to3", the keys the currency picker saves.
 */
public final class CurrencyRatesCallback implements Function1 {
   /**
    * Fixed at construction; 0 selects the two-currency layout, and every other value selects a
    * four-currency layout.
    */
   public final int index;
   public final CurrencyCrtActivity activity;

   public CurrencyRatesCallback(CurrencyCrtActivity activity, int index) {
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object data) {
      CurrencyCrtActivity activity = this.activity;
      switch (this.index) {
         case 0 -> {
            Map<String, Double> rates = (HashMap<String, Double>) data;
            // A null or empty map leaves both the views and freshInput untouched, so a later
            // non-empty delivery can still fill the header.
            if (rates != null && !rates.isEmpty() && activity.freshInput) {
               // The flag is cleared before any view is touched; if a later step throws, it stays
               // false and later deliveries do not fill the header.
               activity.freshInput = false;

               final SharedPreferences sharedPreferences =
                     PreferenceManager.getDefaultSharedPreferences(activity);
               // A missing key falls back to 0, the first list entry; a stored position at or past
               // the list's size makes currencyList.get throw IndexOutOfBoundsException, and a
               // null currencyList throws NullPointerException.
               int firstCoin = sharedPreferences.getInt("from1", 0);
               int SecondCoin = sharedPreferences.getInt("to1", 0);

               AppCompatImageView firstImage = activity.flagImage1;
               if (firstImage != null) {
                  // flagResId is passed as a drawable resource id for the flag image.
                  firstImage.setImageResource(activity.currencyList.get(firstCoin).flagResId);
               } else {
                  // Each else branch in this chain throws UninitializedPropertyAccessException
                  // with the name shown; views are filled in order, so the ones before the failing
                  // check have already changed when it throws.
                  Intrinsics.throwUninitializedPropertyAccessException("imageViewFrom");
                  throw null;
               }
               CurrencyCrtBinding currencyCrtBinding = activity.binding;
               if (currencyCrtBinding != null) {
                  // The code label goes through binding, while the name label is a separate field
                  // on the activity.
                  currencyCrtBinding.fromCode.setText(activity.currencyList.get(firstCoin).code);
                  TextView nameFrom = activity.firstCodeView;
                  if (nameFrom != null) {
                     // When isEnglishLocale1 is true, localName is shown, otherwise name; case 0
                     // reads this flag, case 1 reads isEnglishLocale3, and the default reads
                     // isEnglishLocale2.
                     nameFrom.setText(activity.isEnglishLocale1 ? activity.currencyList.get(firstCoin).localName : activity.currencyList.get(firstCoin).name);
                     AppCompatImageView secondImage = activity.flagImage2;
                     if (secondImage != null) {
                        secondImage.setImageResource(activity.currencyList.get(SecondCoin).flagResId);
                        CurrencyCrtBinding currencyCrtBinding2 = activity.binding;
                        if (currencyCrtBinding2 != null) {
                           currencyCrtBinding2.toCode1.setText(activity.currencyList.get(SecondCoin).code);
                           TextView textView = activity.secondCodeView;
                           if (textView != null) {
                              textView.setText(activity.isEnglishLocale1 ? activity.currencyList.get(SecondCoin).localName : activity.currencyList.get(SecondCoin).name);
                              // Codes are seeded only when empty: if firstCurrencyCode has length
                              // 0 and from1 is 2, it becomes the code of entry 2, but a non-empty
                              // code is kept even if from1 has changed; a null code throws
                              // NullPointerException.
                              if (activity.firstCurrencyCode.length() == 0) {
                                 activity.firstCurrencyCode = activity.currencyList.get(firstCoin).code;
                              }

                              if (activity.secondCurrencyCode.length() == 0) {
                                 activity.secondCurrencyCode = activity.currencyList.get(SecondCoin).code;
                              }
                           } else {
                              Intrinsics.throwUninitializedPropertyAccessException("nameTo1");
                              throw null;
                           }
                        } else {
                           // binding is read again here instead of reusing the reference checked
                           // above.
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }
                     } else {
                        Intrinsics.throwUninitializedPropertyAccessException("imageViewTo1");
                        throw null;
                     }
                  } else {
                     Intrinsics.throwUninitializedPropertyAccessException("nameFrom");
                     throw null;
                  }
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
            }
         }
         // Layout with one source currency and three target slots.
         case 1 -> {
            Map<String, Double> rates = (HashMap<String, Double>) data;
            if (rates != null && !rates.isEmpty() && activity.freshInput) {
               activity.freshInput = false;

               final SharedPreferences sharedPreferences =
                     PreferenceManager.getDefaultSharedPreferences(activity);
               // Each target slot reads its own key, as saved by the currency picker.
               int fromCoin = sharedPreferences.getInt("from1", 0);
               // With from1 = 0, to1 = 3, to2 = 3 and to3 unset, the slots show entries 0, 3, 3
               // and 0, because nothing stops two slots from holding the same currency.
               int toCoin1 = sharedPreferences.getInt("to1", 0);
               int toCoin2 = sharedPreferences.getInt("to2", 0);
               int toCoin3 = sharedPreferences.getInt("to3", 0);

               AppCompatImageView flagImage = activity.flagImage1;
               if (flagImage != null) {
                  // The source flag is set before binding is checked, so it can change even when
                  // the code labels then fail.
                  flagImage.setImageResource(activity.currencyList.get(fromCoin).flagResId);
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("imageViewFrom");
                  throw null;
               }
               CurrencyCrtBinding binding = activity.binding;
               if (binding != null) {
                  binding.fromCode.setText(activity.currencyList.get(fromCoin).code);
                  TextView nameFrom = activity.firstCodeView;
                  if (nameFrom != null) {
                     // Names in this branch follow isEnglishLocale3.
                     nameFrom.setText(activity.isEnglishLocale3 ? activity.currencyList.get(fromCoin).localName : activity.currencyList.get(fromCoin).name);

                     // All three target flags are set before any target code text.
                     AppCompatImageView imageViewTo1 = activity.flagImage2;
                     if (imageViewTo1 != null) {
                        imageViewTo1.setImageResource(activity.currencyList.get(toCoin1).flagResId);
                        AppCompatImageView imageViewTo2 = activity.flagImage3;
                        if (imageViewTo2 != null) {
                           imageViewTo2.setImageResource(activity.currencyList.get(toCoin2).flagResId);
                           AppCompatImageView imageViewTo3 = activity.flagImage4;
                           if (imageViewTo3 != null) {
                              imageViewTo3.setImageResource(activity.currencyList.get(toCoin3).flagResId);
                              // binding is read again before each code label; a null at any of
                              // these reads throws with the flags already updated.
                              CurrencyCrtBinding currencyCrtBinding4 = activity.binding;
                              if (currencyCrtBinding4 != null) {
                                 currencyCrtBinding4.toCode1.setText(activity.currencyList.get(toCoin1).code);
                                 CurrencyCrtBinding binding2 = activity.binding;
                                 if (binding2 != null) {
                                    binding2.toCode2.setText(activity.currencyList.get(toCoin2).code);
                                    CurrencyCrtBinding binding3 = activity.binding;
                                    if (binding3 != null) {
                                       binding3.toCode3.setText(activity.currencyList.get(toCoin3).code);

                                       // The three name labels are filled in slot order after all
                                       // codes are written.
                                       TextView nameto1 = activity.secondCodeView;
                                       if (nameto1 != null) {
                                          nameto1.setText(activity.isEnglishLocale3 ? activity.currencyList.get(toCoin1).localName : activity.currencyList.get(toCoin1).name);
                                          TextView nameto2 = activity.thirdCodeView;
                                          if (nameto2 != null) {
                                             nameto2.setText(activity.isEnglishLocale3 ? activity.currencyList.get(toCoin2).localName : activity.currencyList.get(toCoin2).name);
                                             TextView nameto3 = activity.fourthCodeView;
                                             if (nameto3 != null) {
                                                nameto3.setText(activity.isEnglishLocale3 ? activity.currencyList.get(toCoin3).localName : activity.currencyList.get(toCoin3).name);
                                                // The four code fields are seeded independently, so
                                                // some can be filled while others keep earlier
                                                // values.
                                                if (activity.firstCurrencyCode.length() == 0) {
                                                   activity.firstCurrencyCode = activity.currencyList.get(fromCoin).code;
                                                }

                                                if (activity.secondCurrencyCode.length() == 0) {
                                                   activity.secondCurrencyCode = activity.currencyList.get(toCoin1).code;
                                                }

                                                // The third and fourth codes come from to2 and to3,
                                                // matching the second and third target slots.
                                                if (activity.thirdCurrencyCode.length() == 0) {
                                                   activity.thirdCurrencyCode = activity.currencyList.get(toCoin2).code;
                                                }

                                                if (activity.fourthCurrencyCode.length() == 0) {
                                                   activity.fourthCurrencyCode = activity.currencyList.get(toCoin3).code;
                                                }
                                             } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("nameTo3");
                                                throw null;
                                             }
                                          } else {
                                             Intrinsics.throwUninitializedPropertyAccessException("nameTo2");
                                             throw null;
                                          }
                                       } else {
                                          Intrinsics.throwUninitializedPropertyAccessException("nameTo1");
                                          throw null;
                                       }
                                    } else {
                                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                                       throw null;
                                    }
                                 } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                 }
                              } else {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }
                           } else {
                              // The nested else branches run from the innermost check outward,
                              // each naming the view or binding that was still unset.
                              Intrinsics.throwUninitializedPropertyAccessException("imageViewTo3");
                              throw null;
                           }
                        } else {
                           Intrinsics.throwUninitializedPropertyAccessException("imageViewTo2");
                           throw null;
                        }
                     } else {
                        Intrinsics.throwUninitializedPropertyAccessException("imageViewTo1");
                        throw null;
                     }
                  } else {
                     Intrinsics.throwUninitializedPropertyAccessException("nameFrom");
                     throw null;
                  }
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
            }
         }
         // Same steps as case 1, except that the names follow isEnglishLocale2; reached for any
         // index other than 0 and 1.
         default -> {
            Map<String, Double> rates = (HashMap<String, Double>) data;
            if (rates != null && !rates.isEmpty() && activity.freshInput) {
               // As in the other branches, the flag is cleared once before any lookup can throw.
               activity.freshInput = false;

               final SharedPreferences sharedPreferences =
                     PreferenceManager.getDefaultSharedPreferences(activity);
               int fromCoin = sharedPreferences.getInt("from1", 0);
               int toCoin1 = sharedPreferences.getInt("to1", 0);
               int toCoin2 = sharedPreferences.getInt("to2", 0);
               // to3 falls back to 0 like every other key, so an unsaved slot shows the first list
               // entry.
               int toCoin3 = sharedPreferences.getInt("to3", 0);

               AppCompatImageView flagImage = activity.flagImage1;
               if (flagImage != null) {
                  // From here the views are written in the same order as in case 1: flags, then
                  // codes, then names.
                  flagImage.setImageResource(activity.currencyList.get(fromCoin).flagResId);
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("imageViewFrom");
                  throw null;
               }
               CurrencyCrtBinding binding = activity.binding;
               if (binding != null) {
                  binding.fromCode.setText(activity.currencyList.get(fromCoin).code);
                  TextView nameFrom = activity.firstCodeView;
                  if (nameFrom != null) {
                     nameFrom.setText(activity.isEnglishLocale2 ? activity.currencyList.get(fromCoin).localName : activity.currencyList.get(fromCoin).name);
                     AppCompatImageView imageViewTo1 = activity.flagImage2;
                     if (imageViewTo1 != null) {
                        imageViewTo1.setImageResource(activity.currencyList.get(toCoin1).flagResId);
                        AppCompatImageView imageViewTo2 = activity.flagImage3;
                        if (imageViewTo2 != null) {
                           imageViewTo2.setImageResource(activity.currencyList.get(toCoin2).flagResId);
                           AppCompatImageView imageViewTo3 = activity.flagImage4;
                           if (imageViewTo3 != null) {
                              // The fourth flag image shows the third target slot.
                              imageViewTo3.setImageResource(activity.currencyList.get(toCoin3).flagResId);
                              CurrencyCrtBinding currencyCrtBinding4 = activity.binding;
                              if (currencyCrtBinding4 != null) {
                                 currencyCrtBinding4.toCode1.setText(activity.currencyList.get(toCoin1).code);
                                 CurrencyCrtBinding currencyCrtBinding5 = activity.binding;
                                 if (currencyCrtBinding5 != null) {
                                    currencyCrtBinding5.toCode2.setText(activity.currencyList.get(toCoin2).code);
                                    CurrencyCrtBinding currencyCrtBinding6 = activity.binding;
                                    if (currencyCrtBinding6 != null) {
                                       // The last code label, after which the names are written.
                                       currencyCrtBinding6.toCode3.setText(activity.currencyList.get(toCoin3).code);
                                       TextView nameto1 = activity.secondCodeView;
                                       if (nameto1 != null) {
                                          nameto1.setText(activity.isEnglishLocale2 ? activity.currencyList.get(toCoin1).localName : activity.currencyList.get(toCoin1).name);
                                          TextView nameto2 = activity.thirdCodeView;
                                          if (nameto2 != null) {
                                             nameto2.setText(activity.isEnglishLocale2 ? activity.currencyList.get(toCoin2).localName : activity.currencyList.get(toCoin2).name);
                                             TextView nameto3 = activity.fourthCodeView;
                                             if (nameto3 != null) {
                                                // The final view update; the code seeding below runs
                                                // only after every view above has been written.
                                                nameto3.setText(activity.isEnglishLocale2 ? activity.currencyList.get(toCoin3).localName : activity.currencyList.get(toCoin3).name);
                                                // Seeding follows the same only-if-empty rule as the
                                                // other branches.
                                                if (activity.firstCurrencyCode.length() == 0) {
                                                   activity.firstCurrencyCode = activity.currencyList.get(fromCoin).code;
                                                }

                                                if (activity.secondCurrencyCode.length() == 0) {
                                                   activity.secondCurrencyCode = activity.currencyList.get(toCoin1).code;
                                                }

                                                if (activity.thirdCurrencyCode.length() == 0) {
                                                   activity.thirdCurrencyCode = activity.currencyList.get(toCoin2).code;
                                                }

                                                // fourthCurrencyCode takes the to3 entry when it is
                                                // still empty.
                                                if (activity.fourthCurrencyCode.length() == 0) {
                                                   activity.fourthCurrencyCode = activity.currencyList.get(toCoin3).code;
                                                }
                                             } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("nameTo3");
                                                throw null;
                                             }
                                          } else {
                                             Intrinsics.throwUninitializedPropertyAccessException("nameTo2");
                                             throw null;
                                          }
                                       } else {
                                          Intrinsics.throwUninitializedPropertyAccessException("nameTo1");
                                          throw null;
                                       }
                                    } else {
                                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                                       throw null;
                                    }
                                 } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                 }
                              } else {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }
                           } else {
                              Intrinsics.throwUninitializedPropertyAccessException("imageViewTo3");
                              throw null;
                           }
                        } else {
                           Intrinsics.throwUninitializedPropertyAccessException("imageViewTo2");
                           throw null;
                        }
                     } else {
                        Intrinsics.throwUninitializedPropertyAccessException("imageViewTo1");
                        throw null;
                     }
                  } else {
                     Intrinsics.throwUninitializedPropertyAccessException("nameFrom");
                     throw null;
                  }
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
            }
         }
      }
      // Returned on every path that does not throw, including the ones that skip all work.
      return Unit.INSTANCE;
   }
}
