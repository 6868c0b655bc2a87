/*
 * Registers an IronSource offer wall listener that only logs, and opens the wall on request.
 * Global.initIronSource calls onListen after IronSource.init. None of the callbacks reaches the
 * script side or event tracking.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

class IronOfferWall {

   static void onListen(){

       IronSource.setOfferwallListener(new OfferwallListener() {


           @Override
           public void onOfferwallAvailable(boolean b) {

               if(b){
                   Log.d("观看IronSource积分墙","加载成功");
               }else{
                   Log.d("观看IronSource积分墙","加载失败");
               }

           }

           @Override
           public void onOfferwallOpened() {
               Log.d("观看IronSource积分墙","显示成功");
           }

           @Override
           public void onOfferwallShowFailed(IronSourceError ironSourceError) {
               Log.d("观看IronSource积分墙","显示失败");
           }

           // Returns true for each credit report, after logging it.
           @Override
           public boolean onOfferwallAdCredited(int i, int i1, boolean b) {

               Log.d("观看IronSource积分墙","积分墙奖励成功");
               return true;
           }

           @Override
           public void onGetOfferwallCreditsFailed(IronSourceError ironSourceError) {

               Log.d("观看IronSource积分墙","积分墙奖励失败");
           }

           @Override
           public void onOfferwallClosed() {
               Log.d("观看IronSource积分墙","积分墙关闭");
           }
       });
   }

   static void showWall(){

       // When no wall is available the call does nothing, and unlike the ad classes it sends no
       // failure to the script.
       if(IronSource.isOfferwallAvailable()){

           IronSource.showOfferwall("DefaultOfferWall");
       }

   }

}
