/*
 * Route path constants for home, common and moment screens. The strings use three different
 * leading segments even though they sit in one class, so a path's group comes from its string and
 * not from this class name.
 */
package com.cylalia.buzzee.wear_data.config.route;

public class HomeRouteConfig {
  public final static String HomeActivity = "/home/HomeAvtivity";
  public final static String CheckNewPolicyActivity = "/home/CheckNewPolicyActivity";
  public final static String PictureNewCameraActivity = "/home/PictureNewCameraActivity";
  /**
   * The value sits under "/common" rather than "/home", the same prefix as the two web screen
   * paths that follow.
   */
  public final static String ImagePreviewActivity = "/common/ImagePreviewActivity";


  public final static String WebScanActivity = "/common/WebScanActivity";
  public final static String WebViewActivity = "/common/WebViewActivity";

  /**
   * Moment routes use the "/moment/ui" prefix, so they are kept apart from the "/home" paths
   * above.
   */
  public static final String MainMomentFragment = "/moment/ui/MainMomentFragment";
  public static final String MomentInfoActivity = "/moment/ui/MomentInfoActivity";
  public static final String CommentMessageActivity = "/moment/ui/CommentMessageActivity";
  public static final String MomentOperateDialog = "/moment/ui/MomentOperateDialog";
  public static final String UserMomentsActivity = "/moment/ui/UserMomentsActivity";

}
