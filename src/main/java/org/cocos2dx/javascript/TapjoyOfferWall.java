/*
 * Manages one Tapjoy placement named "StageFailed". onListen binds Tapjoy to the app activity,
 * creates the placement with a listener that mostly logs, and requests content if the SDK is
 * connected. showOffWall shows the content if it is ready; otherwise it creates the placement or
 * requests content again, so a later call can show it. Both methods share the placement through
 * the static offerPlacement.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

class TapjoyOfferWall {
    /**
     * Null until onListen runs; showOffWall treats null as a sign that onListen is still needed.
     */
    static TJPlacement offerPlacement = null;

    static void onListen(){
        Tapjoy.setActivity(Global.appActivity);
        offerPlacement = Tapjoy.getPlacement("StageFailed", new TJPlacementListener() {
            @Override
            public void onRequestSuccess(TJPlacement placement) {
                if (placement.isContentAvailable()) {
                    Log.d("TapjoyOfferWall","onRequestSuccess1: ");

                } else {
                    Log.d("TapjoyOfferWall","onRequestSuccess2: ");
                }
            }

            @Override
            public void onRequestFailure(TJPlacement placement, TJError error) {
                Log.d("TapjoyOfferWall","onRequestFailure: ");

            }

            @Override
            public void onContentReady(TJPlacement placement) {
                Log.d("TapjoyOfferWall","onContentReady: ");
            }

            @Override
            public void onContentShow(TJPlacement placement) {
                // A new request is made as soon as content is shown, so the next showOffWall call
                // can find content ready.
                if (Tapjoy.isConnected()) {
                    offerPlacement.requestContent();
                }
                Log.d("TapjoyOfferWall","onContentShow: ");
            }

            @Override
            public void onContentDismiss(TJPlacement placement) {
                Log.d("TapjoyOfferWall","onContentDismiss: ");
            }

            @Override
            public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, final String productId) {
                Log.d("TapjoyOfferWall","onPurchaseRequest: ");
            }

            @Override
            public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {
                Log.d("TapjoyOfferWall","onRewardRequest: ");
            }

            @Override
            public void onClick(TJPlacement placement) {
                Log.d("TapjoyOfferWall","onClick: ");
            }
        });

        // When Tapjoy is not connected no request is made here; showOffWall makes one later, once
        // Tapjoy is connected.
        if (Tapjoy.isConnected()) {
            offerPlacement.requestContent();
        } else {
            Log.d("lucky popstar","Tapjoy SDK must finish connecting before requesting content.");
        }
    }

    /**
     * Does nothing while Tapjoy is disconnected. A first call may only set up and request content,
     * so the player needs a second call to see the wall.
     */
    static void showOffWall(){
        if (Tapjoy.isConnected()) {

            if(offerPlacement != null && offerPlacement.isContentReady()) {
                offerPlacement.showContent();
                Log.d("TapjoyOfferWall","showContent: ");
            }
            else{
                if(offerPlacement == null){
                    Log.d("TapjoyOfferWall","onListen: ");
                    onListen();
                }else{
                    Log.d("TapjoyOfferWall","requestContent: ");
                    offerPlacement.requestContent();
                }
            }
        }
    }
}
