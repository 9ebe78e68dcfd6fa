/*
 * Wraps a TTNativeAd so it can be handed out as a TTNativeAd itself. The constructor passes the
 * ad, unit id and request id to the generic base a, and nearly every interface method forwards the
 * same call with the same arguments to a. The exception is the registerViewForInteraction
 * overloads. Each one swaps the caller's AdInteractionListener for a new ListenerWrapper built
 * from b and c, which makes a t0 call before passing click, creative-click and show events on.
 * Download, express-render and dislike callbacks pass through unwrapped, so their events never
 * reach t0.
 */
package com.ae.i.k.t.b.a;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.ComplianceInfo;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.DownloadStatusController;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.vivo.mobilead.unified.base.annotation.NonNull;
import com.vivo.mobilead.unified.base.annotation.Nullable;
import com.vivo.mobilead.util.t0;

import java.util.List;
import java.util.Map;

public class g extends com.ae.i.k.t.b.a.a<TTNativeAd> implements TTNativeAd {

    /**
     * Does nothing beyond passing all three arguments to the base constructor, so a null ad is not
     * rejected here.
     */
    public g(TTNativeAd ad, String unitId, int reqId) {
        super(ad, unitId, reqId);
    }

    @Override
    public void destroy() {
        a.destroy();
    }

    @Override
    public Bitmap getAdLogo() {
        return a.getAdLogo();
    }

    @Override
    public View getAdView() {
        return a.getAdView();
    }

    @Override
    public int getAppCommentNum() {
        return a.getAppCommentNum();
    }

    @Override
    public int getAppScore() {
        return a.getAppScore();
    }

    @Override
    public int getAppSize() {
        return a.getAppSize();
    }

    @Override
    public String getButtonText() {
        return a.getButtonText();
    }

    @Override
    public ComplianceInfo getComplianceInfo() {
        return a.getComplianceInfo();
    }

    @Override
    public String getDescription() {
        return a.getDescription();
    }

    @Override
    public TTAdDislike getDislikeDialog(Activity activity) {
        return a.getDislikeDialog(activity);
    }

    @Override
    public DislikeInfo getDislikeInfo() {
        return a.getDislikeInfo();
    }

    @Override
    public DownloadStatusController getDownloadStatusController() {
        return a.getDownloadStatusController();
    }

    @Override
    public TTImage getIcon() {
        return a.getIcon();
    }

    @Override
    public List<TTImage> getImageList() {
        return a.getImageList();
    }

    @Override
    public int getImageMode() {
        return a.getImageMode();
    }

    @Override
    public int getInteractionType() {
        return a.getInteractionType();
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return a.getMediaExtraInfo();
    }

    @Override
    public String getSource() {
        return a.getSource();
    }

    @Override
    public String getTitle() {
        return a.getTitle();
    }

    @Nullable
    @Override
    public TTImage getVideoCoverImage() {
        // The result may be null, as the annotation states, and is returned as is.
        return a.getVideoCoverImage();
    }

    // Reports clicks and impressions before forwarding them to the wrapped listener.
    static class ListenerWrapper extends b<TTNativeAd.AdInteractionListener> implements TTNativeAd.AdInteractionListener {
        /**
         * Hands unitId and reqId to the b base constructor and keeps the caller's listener in c. A
         * null listener is accepted, so the t0 calls in each callback still run even when there is
         * nobody to forward to.
         */
        public ListenerWrapper(TTNativeAd.AdInteractionListener listener, String unitId, int reqId) {
            super(unitId, reqId);
            c = listener;
        }

        @Override
        public void onAdClicked(View view, TTNativeAd ad) {
            // The t0 call comes before the null check, so it runs on every click whether or not a
            // listener was given. onAdCreativeClick below makes the same t0.a call, so both kinds
            // of click are treated alike.
            t0.a(a, b);
            if (c != null) {
                c.onAdClicked(view, ad);
            }
        }

        @Override
        public void onAdCreativeClick(View view, TTNativeAd ad) {
            t0.a(a, b);
            if (c != null) {
                c.onAdCreativeClick(view, ad);
            }
        }

        @Override
        public void onAdShow(TTNativeAd ad) {
            // Show events use t0.b, not the t0.a used by the two click callbacks.
            t0.b(a, b);
            if (c != null) {
                c.onAdShow(ad);
            }
        }
    }

    /**
     * Each registration builds a fresh ListenerWrapper from b and c. The caller's listener is
     * never handed to a directly, and a null listener still becomes a non-null wrapper.
     */
    @Override
    public void registerViewForInteraction(@NonNull ViewGroup container, @NonNull View clickView, AdInteractionListener listener) {
        a.registerViewForInteraction(container, clickView, new ListenerWrapper(listener, b, c));
    }

    @Override
    public void render() {
        a.render();
    }

    @Override
    public void setActivityForDownloadApp(@NonNull Activity activity) {
        a.setActivityForDownloadApp(activity);
    }

    @Override
    public void setDislikeCallback(Activity ac, TTAdDislike.DislikeInteractionCallback callback) {
        a.setDislikeCallback(ac, callback);
    }

    @Override
    public void setDislikeDialog(TTDislikeDialogAbstract ttDislikeDialogAbstract) {
        a.setDislikeDialog(ttDislikeDialogAbstract);
    }

    /**
     * Download events are forwarded without wrapping, so they bypass the t0 calls made by
     * ListenerWrapper. The express-render listener and the dislike callback are passed the same
     * way.
     */
    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
        a.setDownloadListener(listener);
    }

    @Override
    public void setExpressRenderListener(ExpressRenderListener listener) {
        a.setExpressRenderListener(listener);
    }

    @Override
    public void showInteractionExpressAd(Activity ac) {
        a.showInteractionExpressAd(ac);
    }

    @Override
    public TTAdDislike getDislikeDialog(TTDislikeDialogAbstract ttDislikeDialogAbstract) {
        return a.getDislikeDialog(ttDislikeDialogAbstract);
    }

    @Override
    public void registerViewForInteraction(@NonNull ViewGroup viewGroup, @NonNull List<View> list, @Nullable List<View> list2, AdInteractionListener listener) {
        // Same wrapping as the single-view overload. Both view lists pass through untouched,
        // including a null second list.
        a.registerViewForInteraction(viewGroup, list, list2, new ListenerWrapper(listener, b, c));
    }

    @Override
    public void registerViewForInteraction(@NonNull ViewGroup viewGroup, @NonNull List<View> list, @Nullable List<View> list2, @Nullable View view, AdInteractionListener listener) {
        a.registerViewForInteraction(viewGroup, list, list2, view, new ListenerWrapper(listener, b, c));
    }

    @Override
    public void registerViewForInteraction(@NonNull ViewGroup viewGroup, @NonNull List<View> list, @NonNull List<View> list2, @Nullable List<View> list3, @Nullable View view, AdInteractionListener listener) {
        a.registerViewForInteraction(viewGroup, list, list2, list3, view, new ListenerWrapper(listener, b, c));
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> list3, List<View> list4, View interactView, AdInteractionListener listener) {
        // The widest overload. Like the others, it substitutes a ListenerWrapper for the listener
        // and forwards every view argument unchanged.
        a.registerViewForInteraction(container, clickViews, creativeViews, list3, list4, interactView, new ListenerWrapper(listener, b, c));
    }

}
