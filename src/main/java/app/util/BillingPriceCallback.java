/*
 * Two-stage callback that looks up a formatted price for a premium plan and hands it to
 * BillingUtil.deliverPrice. Kind 0 receives the billing connection result as a Boolean and, on
 * success, starts a product query whose callback is a kind 1 instance for the same plan and
 * product. Kind 1 receives the query result, picks a price and caches it in BillingUtil's price
 * cache when one was found. Failure paths still deliver, using an empty string rather than
 * skipping delivery.
 */
package app.util;

import android.util.Log;

import app.domain.action.PremiumPlan;
import com.android.billingclient.api.ProductDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class BillingPriceCallback implements Function1<Object, Object> {
    public final PremiumPlan billingType;
    public final BillingProduct billingConfig;
    public final int kind;

    /**
     * Plan-first argument order sets kind 1, the query-result stage.
     */
    public BillingPriceCallback(PremiumPlan premiumPlan, BillingProduct billingProduct) {
        this.kind = 1;
        this.billingType = premiumPlan;
        this.billingConfig = billingProduct;
    }

    /**
     * Product-first argument order sets kind 0, the connection-result stage.
     */
    public BillingPriceCallback(BillingProduct billingProduct, PremiumPlan premiumPlan) {
        this.kind = 0;
        this.billingConfig = billingProduct;
        this.billingType = premiumPlan;
    }

    @Override
    public final Object invoke(Object result) {
        String resolvedId = null;
        switch (this.kind) {
            case 0:
                PremiumPlan premiumPlan = this.billingType;
                if (((Boolean) result).booleanValue()) {
                    BillingUtil billingUtil = BillingUtil.INSTANCE;
                    BillingPriceCallback billingPriceCallback = new BillingPriceCallback(premiumPlan, this.billingConfig);
                    billingUtil.getClass();
                    billingUtil.queryProducts(0, this.billingConfig, null, billingPriceCallback);
                } else {
                    Log.e("BillingUtil", "Billing connection failed while retrieving price for " + premiumPlan);
                    BillingUtil.INSTANCE.deliverPrice(premiumPlan, "");
                }
                return Unit.INSTANCE;
            default:
                PremiumPlan plan = this.billingType;
                BillingProduct billingProduct = this.billingConfig;
                ResolvedProductDetails resolvedProductDetails = (ResolvedProductDetails) result;
                // A null result or null details leaves price empty, and control goes straight to
                // the unresolved branch.
                ProductDetails productDetails = resolvedProductDetails != null ? resolvedProductDetails.getProductDetails() : null;
                String price = "";
                if (productDetails != null) {
                    List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
                    String productId = productDetails.getProductId();
                    ProductDetails.OneTimePurchaseOfferDetails oneTimePricingPhase = productDetails.getOneTimePurchaseOfferDetails();
                    String oneTimePrice = oneTimePricingPhase != null ? oneTimePricingPhase.getFormattedPrice() : null;
                    // A non-empty one-time price wins, and subscription offers are consulted only
                    // when there is none.
                    if (oneTimePrice != null && oneTimePrice.length() != 0) {
                        price = oneTimePrice;
                    } else {
                        Log.d("BillingUtil", "No one-time price for " + productId + ". subscriptionOfferCount=" + (offers != null ? offers.size() : 0));
                        // falls back to the first pricing phase of the first subscription offer
                        List<ProductDetails.PricingPhase> items;
                        // For example, with no one-time offer and a first offer whose first phase
                        // is formatted "$1.00", price becomes "$1.00"; a null or empty offer or
                        // phase list leaves it empty.
                        String offerPrice = (offers != null && !offers.isEmpty() && (items = offers.get(0).getPricingPhases().getPricingPhaseList()) != null && !items.isEmpty()) ? items.get(0).getFormattedPrice() : null;
                        if (offerPrice != null && offerPrice.length() != 0) {
                            price = offerPrice;
                        } else {
                            Log.w("BillingUtil", "No formatted price found for productId=" + productId);
                        }
                    }
                }
                // An unresolved price is logged but not cached, and it is still delivered below as
                // an empty string.
                if (price.length() == 0) {
                    List ids = billingProduct.getIds();
                    if (productDetails != null) {
                        resolvedId = productDetails.getProductId();
                    }
                    Log.e("BillingUtil", "Price not resolved. billingType=" + plan + ", ids=" + ids + ", productDetailsId=" + resolvedId);
                } else {
                    if (productDetails != null) {
                        resolvedId = productDetails.getProductId();
                    }
                    Log.d("BillingUtil", "Price resolved. billingType=" + plan + ", productId=" + resolvedId + ", price=" + price);
                    BillingUtil billingUtil2 = BillingUtil.INSTANCE;
                    // Writes to the price cache while holding the BillingUtil instance's lock.
                    synchronized (billingUtil2) {
                        BillingUtil.INSTANCE.getPriceCache().put(plan, price);
                    }
                }
                BillingUtil.INSTANCE.deliverPrice(plan, price);
                return Unit.INSTANCE;
        }
    }
}
