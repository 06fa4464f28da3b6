// TEMPORARY stand-in so the game compiles until the payment SDK lands; the lead replaces it with the SDK's real class. Do not edit or commit changes to it.
package com.zalleria.api;
public class ZalleRiaAPI { public static ZalleRiaAPI getAPIInstance(android.app.Activity a,String x,String y){return new ZalleRiaAPI();}
 public boolean isProductPurchased(android.app.Activity a,String p){return false;} public void purchaseProduct(android.app.Activity a,String p){} public void finishConsumable(android.app.Activity a,String p){} }
