/*
 * Holds app-wide static values: an HTML about text, string keys, a Play Store prefix and a shared
 * Context. Every field is public and non-final, so any code can reassign it. CONTEXT must be
 * assigned before SharedPreferenceHelper is first created and before AnimationManager or
 * SpeedMeterManager methods run, because those read preferences or resources through it.
 */
package com.teltavo.speedometer.helper;

import android.content.Context;

public class AppConstant {

    /**
     * Written as HTML markup with paragraphs, two bulleted lists and a closing anchor, so it has
     * to go through an HTML parser to display as intended rather than as raw tags.
     */
    public static String aboutMeText = "<p>This app has been designed to render the futuristic touch to the dash board of your car through its Heads up Display. Some guidelines for using this Heads up Display are,</p>" +
            "<ul> <li>Works best at night time</li>" +
            "<li>Select the proper measurement metrics</li>" +
            "<li>Set appropriate speed limit for alerts</li>" +
            "<li>Record your trip</li>" +
            "<li>Keep the phone as near to the wind screen as possible</li>" +
            "</ul>" +
            "<p>\nThe other best use case of this app is for Bicycles where an Odometer is required, you can use the following next time you cycle with this app;</p>" +
            "<ul><li>Measure the trip distance</li>" +
            "<li>Measure your speed </li>" +
            "<li>Get the full trip summary at the end</li>" +
            "</ul>" +
            "<p>\n" +
            "We are working towards bringing more features to this app so keep this app updated and we will definitely keep improving the experience for you.</p>" +
            "<p>\n" +
            "Regards,</p>" +
            "<p>\n</p><a href=https://play.google.com/store/apps/developer?id=Sample+Studio>Sample Studio</a>";


    public static String adsflag = "adsflag";
    public static String Speed_METER_SHOW_TYPE = "speedMeterShow";
    public static String SPEED_LIMIT_METER_TYPE = "speedLimitMeterType";
    /**
     * Ends at the id= query parameter, so a value has to be appended before it points at a
     * specific store page.
     */
    public static String GOOGLE_PLAY_URL = "https://play.google.com/store/apps/details?id=";
    public static String Max_Speed = "maxspeeds";
    public static String Avg_Speed = "avgspeeds";
    public static String distance = "distance";
    public static String SPEED_LIMIT = "speedLimit";
    public static String METER_TYPE = "meterType";
    public static String METER_NAME = "meterName";
    public static String VEHICLE_TYPE = "vehicleType";
    public static String SPEED_ALERT_ON_OFF = "speedAlertONOFF";
    public static String IS_FIRST_TIME = "first_time_open";
    public static String IS_OPEN_FIRST = "isOpenFirstTime";
    public static String NOTIFICATION_KEY = "notificationKey";
    public static String TRACKING_KEY = "trackingKey";
    /**
     * Name of the private preferences file that SharedPreferenceHelper opens.
     */
    public static String FILE_NAME = "file";
    public static String AD_REMOVE = "adRemove";


    /**
     * Stays null until some code assigns it; helpers that read resources or preferences through it
     * fail until then.
     */
    public static Context CONTEXT;


}
