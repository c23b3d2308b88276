/*
 * Shows a fixed About screen. It inflates the layout through data binding, logs that the screen
 * opened, and renders a built-in HTML guide in the bound web view.
 */
package com.teltavo.speedometer.activities;

import android.os.Bundle;

import android.support.v7.app.AppCompatActivity;
import android.databinding.DataBindingUtil;

import com.teltavo.speedometer.R;
import com.teltavo.speedometer.common.Analytics;
import com.teltavo.speedometer.databinding.AboutUsBinding;

public class AboutUsActivity extends AppCompatActivity {

    /**
     * Generated binding for the About layout. It carries the web view that receives the HTML and
     * gets this activity as its layout variable.
     */
    public AboutUsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_us);
        binding.setActivity(this);
        System.gc();
        Analytics.getInstance().logEvent("AboutUsActivity_Started", "AboutUsActivity");
        // The guide is written as HTML markup, not plain text, because it is loaded with the
        // text/html MIME type below. The paragraphs and lists render as formatted content, and the
        // closing anchor appears as a tappable link inside the web view.
        String text = "<p>This app has been designed to render the futuristic touch to the dash board of your car through its Heads up Display. Some guidelines for using this Heads up Display are,</p>" +
                "<ul> <li>Works best at night time</li>" +
                "<li>Select the proper measurement metrics</li>" +
                "<li>Set appropriate speed limit for alerts</li>" +
                "<li>Record your trip</li>" +
                "<li>Keep the phone as near to the wind screen as possible</li></ul>" +
                "<p>\nThe other best use case of this app is for Bicycles where an Odometer is required, you can use the following next time you cycle with this app;</p>" +
                "<ul><li>Measure the trip distance</li>" +
                "<li>Measure your speed </li>" +
                "<li>Get the full trip summary at the end</li></ul>" +
                "<p>\nWe are working towards bringing more features to this app so keep this app updated and we will definitely keep improving the experience for you.</p>" +
                "<p>\nRegards,</p><p>\n</p>" +
                "<a href=https://play.google.com/store/apps/developer?id=Sample+Apps>Sample Apps</a>";
        // The markup is passed inline, labelled as UTF-8, rather than loaded from a URL.
        binding.webView.loadData(text, "text/html", "UTF-8");
    }
}
