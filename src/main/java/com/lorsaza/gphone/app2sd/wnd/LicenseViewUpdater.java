/*
 * Fills the licence window from the billing state each time updateLicenseStatus runs. It picks one
 * of three layouts: a loading state while the billing manager connects, a licensed state showing
 * when the PRO purchase was made, or an unlicensed state with the purchase panel, price, an
 * optional discount line and any error. Each call sets button enablement, the support button and
 * the title text from BillingController and the cached product details, not from earlier UI state.
 */
package com.lorsaza.gphone.app2sd.wnd;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.playbilling.BillingManager;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import com.android.billingclient.api.ProductDetails;

import unnamed.AppState;
import unnamed.BaseViewUpdater;
import unnamed.BillingController;
import unnamed.BillingUtils;
import unnamed.ResponseInfo;
import unnamed.SimplePurchase;
import unnamed.StringFormatter;

final public class LicenseViewUpdater extends BaseViewUpdater {

	@SuppressWarnings("UnusedDeclaration")
	public
	LicenseViewUpdater(Activity oAct) {
		super(oAct);
	}

	@Override
	public final void updateLicenseStatus(Activity oAct) {
		final LicWnd act = (LicWnd) oAct;
		String prefName = LicWnd.PREF_FILE_NAME;
		final BillingController billing = BillingController.getInstance();

		// The result in BillingController.lifecycleHook takes precedence; the manager's last
		// result is used only when that is null, and either may be absent.
		ResponseInfo lastResult = BillingController.lifecycleHook;
		String currencyCode = null;
		if (lastResult == null) {
			BillingManager mgr = billing.billingManager;
			lastResult = (mgr == null) ? null : mgr.lastResult;
		}

		String errorMsg = null;
		// Response code 0 is the billing library's success code, so only failures produce text,
		// formatted as the code name, a colon and the debug message.
		if (null != lastResult && lastResult.responseCode != 0) {
			errorMsg = BillingUtils.responseCodeName(lastResult.responseCode) + ": " + lastResult.debugMessage;
		}

		LicWnd.verifySignature(act);
		// Hidden up front so the discount line appears only when the savings branch below reaches
		// its setVisibility call.
		act.detailText.setVisibility(View.GONE);

		BillingManager manager = billing.billingManager;
		// While connecting, both buttons are disabled and only the loading subtitle is shown;
		// returning here skips the licence and price logic, and errorMsg is not displayed.
		if (manager != null && manager.connecting) {
			act.restoreButton.setEnabled(false);
			act.buyButton.setEnabled(false);
			act.supportButton.setVisibility(View.GONE);

			act.titleText.setVisibility(View.INVISIBLE);
			act.subtitleText.setVisibility(View.VISIBLE);
			act.subtitleText.setText(R.string.loading);
			return;
		}

		SimplePurchase purchase = null;
		boolean licensed = AppState.current.licensed.get();
		// The licensed flag is kept only when a PRO purchase record is found, because the licensed
		// layout needs its purchase time.
		if (licensed) {
			purchase = LicWnd.getProLicense();
			if (purchase == null) {
				licensed = false;
			}
		}

		if (licensed) {
			act.panel.setVisibility(View.GONE);
			act.subtitleText.setVisibility(View.VISIBLE);
			act.supportButton.setVisibility(View.GONE);

			String label = act.getString(R.string.act_lic_valid_cap);

			String validTime = act.getString(R.string.act_lic_valid_time,
					"PRO license",
					DateUtils.formatDateTime(
						act,
						purchase.info.getPurchaseTime(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL
					)
			);
			act.subtitleText.setText(label + validTime);
			return;
		}

		act.panel.setVisibility(View.VISIBLE);
		act.subtitleText.setVisibility(View.GONE);

		ProductDetails detail;
		String priceMessage = null;
		boolean ready;
		ready = billing.isBillingReady();
		if (ready) {
			// The price comes from the cached level1 details: the one-time offer's formatted price
			// for in-app products, otherwise the first pricing phase of the first subscription
			// offer.
			detail = (ProductDetails) billing.billingManager.detailsCache.get("level1");
			if (detail != null) {
				TextView status = act.statusText;
				if ("inapp".equals(detail.getProductType())) {
					ProductDetails.OneTimePurchaseOfferDetails offer = detail.getOneTimePurchaseOfferDetails();
					priceMessage = (offer != null) ? offer.getFormattedPrice() : null;
				} else {
					List<ProductDetails.SubscriptionOfferDetails> offers = detail.getSubscriptionOfferDetails();
					priceMessage = (offers != null)
							? offers.get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice()
							: null;
				}
				status.setText(priceMessage);
			}
		}

		boolean hasGPlayBilling = billing.isBillingReady();
		boolean isReady = false;
		if (hasGPlayBilling) {
			isReady = billing.isBillingReady();
		}
		String error = null;
		if (isReady) {
			act.restoreButton.setEnabled(true);
			act.buyButton.setEnabled(true);
			act.supportButton.setVisibility(View.GONE);

			BillingController billing2 = BillingController.getInstance();
			ProductDetails detailOrig = (ProductDetails) billing2.billingManager.detailsCache.get("level1_original");
			detail = (ProductDetails) billing2.billingManager.detailsCache.get("level1");
			if (null != detailOrig && detail != null) {
				TextView text = act.detailText;
				long origMicros = BillingUtils.getPriceMicros(detailOrig);
				long priceMicros = BillingUtils.getPriceMicros(detail);
				if (origMicros != 0L) {
					// Rounded savings percentage. Example: an original of 10,000,000 micros and a
					// price of 7,490,000 give 0.251 × 100 + 0.5 = 25.6, truncated to 25; a price
					// of 9,560,000 gives 4.9, truncated to 4, below the 5 percent threshold, so no
					// discount line.
					int savePercentInt = (int) ((double) (origMicros - priceMicros) / origMicros * 100.0 + 0.5);
					if (savePercentInt >= 5) {
						Locale locale = Locale.US;
						priceMessage = act.getString(R.string.save_promo, savePercentInt + "%");
						try {
							if ("inapp".equals(detail.getProductType())) {
								ProductDetails.OneTimePurchaseOfferDetails offer = detail.getOneTimePurchaseOfferDetails();
								if (offer != null) {
									currencyCode = offer.getPriceCurrencyCode();
								}
							} else {
								List<ProductDetails.SubscriptionOfferDetails> offers = detail.getSubscriptionOfferDetails();
								if (offers != null) {
									currencyCode = offers.get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode();
								}
							}
							// Any exception from here on, such as Currency.getInstance failing on
							// a null or unknown code, abandons the discount line, which then stays
							// hidden.
							String currencySymbol = Currency.getInstance(currencyCode).getSymbol();
							if (TextUtils.isEmpty(currencySymbol)) {
								currencySymbol = "$";
							}
							// The original price is converted from micros to units with at most
							// two decimals, e.g. 12,990,000 micros becomes 12.99 after the
							// currency symbol.
							NumberFormat numberFormat = NumberFormat.getNumberInstance();
							numberFormat.setMaximumFractionDigits(2);
							String origPrice =
									act.getString(R.string.act_lic_normal_price, currencySymbol + numberFormat.format(origMicros / 1E6f));
							SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
							ssBuilder.append(origPrice.toUpperCase(Locale.getDefault()));
							ssBuilder.setSpan(new StrikethroughSpan(), 0, origPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
							ssBuilder.append(" | ").append(priceMessage.toUpperCase(Locale.getDefault()));
							text.setText(ssBuilder);
							text.setVisibility(View.VISIBLE);
						} catch (Exception ignored) {
						}
					}
				}
			}

			// Without cached level1 details the restore button is disabled while the buy button
			// stays enabled.
			if (detail == null) {
				act.restoreButton.setEnabled(false);
			}
		} else {
			act.restoreButton.setEnabled(false);
			act.buyButton.setEnabled(false);
			act.supportButton.setVisibility(View.VISIBLE);
			if (!billing.isBillingReady()) {
				error = act.getString(R.string.act_lic_err_check_internet);
				if (errorMsg != null) {
					errorMsg = StringFormatter.concat(error, "\n", errorMsg);
				} else {
					errorMsg = error;
				}
			}
		}

		if (errorMsg != null) {
			act.titleText.setVisibility(View.VISIBLE);
			act.titleText.setText(errorMsg);
		} else {
			// INVISIBLE rather than GONE keeps the title's space in the layout when there is no
			// error.
			act.titleText.setVisibility(View.INVISIBLE);
		}
	}
}
