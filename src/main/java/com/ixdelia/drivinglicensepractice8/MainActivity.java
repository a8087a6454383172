/*
 * Shows a scrolling list of twenty fixed driving lessons mixed with promotional entries, and sends
 * each tap either to a lesson activity or to a URL. onCreate reads every promotional slot from a
 * private SharedPreferences file, with -1 or "" when a key is missing. It then builds the
 * RecyclerView around the shared `lessons` list and its touch listener, calls loadLessons to fill
 * that list, and finally requests a banner ad. onResume raises a counter in the same preferences
 * and picks up the static interstitial from InterstitialAdHelper, which the tap handler shows
 * before opening a lesson. Pressing back opens a dialog that either opens the Play Store page or
 * ends the task.
 */
package com.ixdelia.drivinglicensepractice8;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * Holds the resume counter stored under "processLogin". Its starting value of 2 is overwritten
     * in onResume before anything reads it.
     */
    int loginCount=2;
    /**
     * Opened in onCreate and read again in onResume. This works because the activity lifecycle
     * always runs onCreate before the first onResume.
     */
    SharedPreferences preferences;
    /**
     * Obtained fresh from preferences on every onResume and applied right away, so no edit stays
     * pending between calls.
     */
    SharedPreferences.Editor preferencesEditor;
    /**
     * Assigned in onResume only when InterstitialAdHelper has no interstitial to hand back.
     */
    InterstitialAdHelper interstitialHelper;
    /**
     * Refreshed from InterstitialAdHelper on every onResume and may be null. The tap handler
     * checks both null and isLoaded before it shows the ad.
     */
    InterstitialAd interstitialAd;
    /**
     * Eight native-content slots, each made of id, type, title, url and media and read in onCreate
     * under keys such as "native_content_type1". A type of -1, the default when the key is absent,
     * keeps that slot out of the list.
     */
    int nativeContentId1,nativeContentId2,nativeContentId3,nativeContentId4,nativeContentId5,
            nativeContentId6,nativeContentId7,nativeContentId8;
    int nativeContentType1,nativeContentType2,nativeContentType3,nativeContentType4,nativeContentType5,
            nativeContentType6,nativeContentType7,nativeContentType8;
    String nativeContentTitle1,nativeContentTitle2,nativeContentTitle3,nativeContentTitle4,
            nativeContentTitle5, nativeContentTitle6, nativeContentTitle7,nativeContentTitle8;
    String nativeContentUrl1,nativeContentUrl2,nativeContentUrl3,nativeContentUrl4,nativeContentUrl5,
            nativeContentUrl6,nativeContentUrl7,nativeContentUrl8;
    String nativeContentMedia1,nativeContentMedia2,nativeContentMedia3,nativeContentMedia4,
            nativeContentMedia5,nativeContentMedia6,nativeContentMedia7,nativeContentMedia8;

    /**
     * Eight native-image slots with the same five fields as the content slots, read under keys
     * such as "native_image_url3". They are skipped the same way when the type is -1.
     */
    int nativeImageId1,nativeImageId2,nativeImageId3,nativeImageId4,nativeImageId5,nativeImageId6,
            nativeImageId7,nativeImageId8;
    int nativeImageType1,nativeImageType2,nativeImageType3,nativeImageType4,nativeImageType5,
            nativeImageType6,nativeImageType7,nativeImageType8;
    String nativeImageTitle1,nativeImageTitle2,nativeImageTitle3,nativeImageTitle4,nativeImageTitle5,
            nativeImageTitle6,nativeImageTitle7,nativeImageTitle8;
    String nativeImageUrl1,nativeImageUrl2,nativeImageUrl3,nativeImageUrl4,nativeImageUrl5,
            nativeImageUrl6,nativeImageUrl7,nativeImageUrl8;
    String nativeImageMedia1,nativeImageMedia2,nativeImageMedia3,nativeImageMedia4,nativeImageMedia5,
            nativeImageMedia6,nativeImageMedia7,nativeImageMedia8;

    /**
     * Sixteen more-app slots. Each adds a subtitle to the id, type, title, url and media fields,
     * and is read under keys such as "more_app_sub_title5".
     */
    int moreAppId1,moreAppId2,moreAppId3,moreAppId4,moreAppId5,moreAppId6,moreAppId7,moreAppId8,
            moreAppId9,moreAppId10,moreAppId11,moreAppId12,moreAppId13,moreAppId14,moreAppId15,moreAppId16;
    int moreAppContentType1,moreAppContentType2,moreAppContentType3,moreAppContentType4,moreAppContentType5,
            moreAppContentType6,moreAppContentType7,moreAppContentType8,
            moreAppContentType9,moreAppContentType10,moreAppContentType11,moreAppContentType12,
            moreAppContentType13,moreAppContentType14,moreAppContentType15,moreAppContentType16;
    String moreAppTitle1,moreAppTitle2,moreAppTitle3,moreAppTitle4,moreAppTitle5,moreAppTitle6,
            moreAppTitle7,moreAppTitle8,moreAppTitle9,moreAppTitle10,moreAppTitle11,moreAppTitle12,
            moreAppTitle13,moreAppTitle14,moreAppTitle15,moreAppTitle16;
    String moreAppSubTitle1,moreAppSubTitle2,moreAppSubTitle3,moreAppSubTitle4,moreAppSubTitle5,
            moreAppSubTitle6,moreAppSubTitle7,moreAppSubTitle8,moreAppSubTitle9,moreAppSubTitle10,
            moreAppSubTitle11,moreAppSubTitle12,moreAppSubTitle13,moreAppSubTitle14,moreAppSubTitle15,
            moreAppSubTitle16;
    String moreAppUrl1,moreAppUrl2,moreAppUrl3,moreAppUrl4,moreAppUrl5,moreAppUrl6,moreAppUrl7,
            moreAppUrl8,moreAppUrl9,moreAppUrl10,moreAppUrl11,moreAppUrl12,moreAppUrl13,
            moreAppUrl14,moreAppUrl15,moreAppUrl16;
    String moreAppMedia1,moreAppMedia2,moreAppMedia3,moreAppMedia4,moreAppMedia5,moreAppMedia6,
            moreAppMedia7,moreAppMedia8,moreAppMedia9,moreAppMedia10,moreAppMedia11,moreAppMedia12,
            moreAppMedia13,moreAppMedia14,moreAppMedia15,moreAppMedia16;

    /**
     * Set up in onCreate. Its adapter, touch listener and divider are all attached before
     * loadLessons runs.
     */
    private RecyclerView recyclerView;
    private ContentAdapter lessonAdapter;
    /**
     * The one list shared by the adapter and the tap handler. The tap handler uses a tapped
     * position directly as an index here, so the order of add calls in loadLessons decides which
     * entry each row opens.
     */
    List<ContentItem> lessons= new ArrayList<>();
    /**
     * Appends the twenty lessons in a fixed order and inserts each promotional slot after a set
     * lesson when its type is not -1. Lessons use type 0, empty url and media, and a class name
     * last. Promotional items put "" last, which routes them to the URL branch on tap. For
     * example, if only nativeContentType1 and moreAppContentType1 are set, the list runs lesson 1,
     * native content 1, lessons 2 and 3, more app 1, lesson 4 and so on, for 22 entries. The list
     * is appended to, not cleared, and this is called once from onCreate.
     */
    private void loadLessons() {

        ContentItem lesson1 = new ContentItem(0,"Lesson 1 : Know about Car s Controls", "","",
                "com.ixdelia.drivinglicensepractice8.one");
        lessons.add(lesson1);

        // The -1 check depends on onCreate having already read the preferences. Before that read,
        // the int fields hold Java's default 0, which would pass this test and insert entries with
        // null strings.
        if (nativeContentType1!=-1){
            ContentItem nativeContentItem1 = new ContentItem(nativeContentType1, nativeContentTitle1,
                    nativeContentUrl1,nativeContentMedia1,"");
            lessons.add(nativeContentItem1);
        }

        if (nativeImageType1!=-1){
            ContentItem nativeImageItem1 = new ContentItem(nativeImageType1, nativeImageTitle1,
                    nativeImageUrl1,nativeImageMedia1,"");
            lessons.add(nativeImageItem1);
        }


        ContentItem lesson2 = new ContentItem(0,"Lesson 2 : Put on your seat belt", "","",
                "com.ixdelia.drivinglicensepractice8.two");
        lessons.add(lesson2);

        ContentItem lesson3 = new ContentItem(0,"Lesson 3 : Place your car into gear", "","",
                "com.ixdelia.drivinglicensepractice8.three");
        lessons.add(lesson3);

        // This six-argument form carries the subtitle as its third argument, ahead of url and
        // media, unlike the five-argument native items.
        if (moreAppContentType1!=-1){
            ContentItem moreAppItem1 = new ContentItem(moreAppContentType1, moreAppTitle1,
                    moreAppSubTitle1,moreAppUrl1, moreAppMedia1,"");
            lessons.add(moreAppItem1);
        }

        ContentItem lesson4 = new ContentItem(0,"Lesson 4 : Let s go", "","",
                "com.ixdelia.drivinglicensepractice8.four");
        lessons.add(lesson4);

        ContentItem lesson5 = new ContentItem(0,"Lesson 5 : Steer your car", "","",
                "com.ixdelia.drivinglicensepractice8.five");
        lessons.add(lesson5);

        if (nativeContentType2!=-1){
            ContentItem nativeContentItem2 = new ContentItem(nativeContentType2, nativeContentTitle2,
                    nativeContentUrl2,nativeContentMedia2,"");
            lessons.add(nativeContentItem2);
        }
        if (nativeImageType2!=-1){
            ContentItem nativeImageItem2 = new ContentItem(nativeImageType2, nativeImageTitle2,
                    nativeImageUrl2,nativeImageMedia2,"");
            lessons.add(nativeImageItem2);
        }

        ContentItem lesson6 = new ContentItem(0,"Lesson 6 : Understand your brakes", "","",
                "com.ixdelia.drivinglicensepractice8.six");
        lessons.add(lesson6);

        ContentItem lesson7 = new ContentItem(0,"Lesson 7 : Use your lights", "","",
                "com.ixdelia.drivinglicensepractice8.seven");
        lessons.add(lesson7);

        if (moreAppContentType2!=-1){
            ContentItem moreAppItem2 = new ContentItem(moreAppContentType2, moreAppTitle2,
                    moreAppSubTitle2,moreAppUrl2, moreAppMedia2,"");
            lessons.add(moreAppItem2);
        }
        if (moreAppContentType3!=-1){
            ContentItem moreAppItem3 = new ContentItem(moreAppContentType3, moreAppTitle3,
                    moreAppSubTitle3,moreAppUrl3, moreAppMedia3,"");
            lessons.add(moreAppItem3);
        }

        ContentItem lesson8 = new ContentItem(0,"Lesson 8 : Use your wipers", "","",
                "com.ixdelia.drivinglicensepractice8.eight");
        lessons.add(lesson8);

        ContentItem lesson9 = new ContentItem(0,"Lesson 9 : Use your blinkers", "","",
                "com.ixdelia.drivinglicensepractice8.nine");
        lessons.add(lesson9);

        if (nativeContentType3!=-1){
            ContentItem nativeContentItem3 = new ContentItem(nativeContentType3, nativeContentTitle3,
                    nativeContentUrl3,nativeContentMedia3,"");
            lessons.add(nativeContentItem3);
        }
        if (nativeImageType3!=-1){
            ContentItem nativeImageItem3 = new ContentItem(nativeImageType3, nativeImageTitle3,
                    nativeImageUrl3,nativeImageMedia3,"");
            lessons.add(nativeImageItem3);
        }

        ContentItem lesson10= new ContentItem(0,"Lesson 10 : Change your road lanes",
                "","","com.ixdelia.drivinglicensepractice8.ten");
        lessons.add(lesson10);

        ContentItem lesson11= new ContentItem(0,"Lesson 11 : Park your car",
                "","","com.ixdelia.drivinglicensepractice8.eleven");
        lessons.add(lesson11);

        if (nativeContentType4!=-1){
            ContentItem nativeContentItem4 = new ContentItem(nativeContentType4, nativeContentTitle4,
                    nativeContentUrl4,nativeContentMedia4,"");
            lessons.add(nativeContentItem4);
        }
        if (nativeImageType4!=-1){
            ContentItem nativeImageItem4 = new ContentItem(nativeImageType4, nativeImageTitle4,
                    nativeImageUrl4,nativeImageMedia4,"");
            lessons.add(nativeImageItem4);
        }

        ContentItem lesson12= new ContentItem(0,"Lesson 12 : Traffic lights",
                "","","com.ixdelia.drivinglicensepractice8.twelve");
        lessons.add(lesson12);

        ContentItem lesson13= new ContentItem(0,"Lesson 13 : Basic Traffic Signs",
                "","","com.ixdelia.drivinglicensepractice8.thirteen");
        lessons.add(lesson13);

        if (moreAppContentType4!=-1){
            ContentItem moreAppItem4 = new ContentItem(moreAppContentType4, moreAppTitle4,
                    moreAppSubTitle4,moreAppUrl4, moreAppMedia4,"");
            lessons.add(moreAppItem4);
        }
        if (moreAppContentType5!=-1){
            ContentItem moreAppItem5 = new ContentItem(moreAppContentType5, moreAppTitle5,
                    moreAppSubTitle5,moreAppUrl5, moreAppMedia5,"");
            lessons.add(moreAppItem5);
        }

        ContentItem lesson14= new ContentItem(0,"Lesson 14 : Never Do This",
                "","","com.ixdelia.drivinglicensepractice8.fourteen");
        lessons.add(lesson14);

        if (nativeContentType5!=-1){
            ContentItem nativeContentItem5 = new ContentItem(nativeContentType5, nativeContentTitle5,
                    nativeContentUrl5,nativeContentMedia5,"");
            lessons.add(nativeContentItem5);
        }
        if (nativeImageType5!=-1){
            ContentItem nativeImageItem5 = new ContentItem(nativeImageType5, nativeImageTitle5,
                    nativeImageUrl5,nativeImageMedia5,"");
            lessons.add(nativeImageItem5);
        }

        ContentItem lesson15= new ContentItem(0,"Lesson 15 : Save Your Petrol",
                "","","com.ixdelia.drivinglicensepractice8.fifteen");
        lessons.add(lesson15);

        ContentItem lesson16= new ContentItem(0,"Lesson 16 : Driving at Night",
                "","","com.ixdelia.drivinglicensepractice8.sixteen");
        lessons.add(lesson16);

        ContentItem lesson17= new ContentItem(0,"Lesson 17 : Driving in Fog",
                "","","com.ixdelia.drivinglicensepractice8.seventeen");
        lessons.add(lesson17);

        // After lesson 17, native-content slots 6 to 8 are grouped together and followed by
        // native-image slots 6 to 8, instead of being spread between lessons like slots 1 to 5.
        if (nativeContentType6!=-1){
            ContentItem nativeContent6 = new ContentItem(nativeContentType6, nativeContentTitle6,
                    nativeContentUrl6,nativeContentMedia6,"");
            lessons.add(nativeContent6);
        }
        if (nativeContentType7!=-1){
            ContentItem nativeContent7 = new ContentItem(nativeContentType7, nativeContentTitle7,
                    nativeContentUrl7,nativeContentMedia7,"");
            lessons.add(nativeContent7);
        }
        if (nativeContentType8!=-1){
            ContentItem nativeContent8 = new ContentItem(nativeContentType8, nativeContentTitle8,
                    nativeContentUrl8,nativeContentMedia8,"");
            lessons.add(nativeContent8);
        }

        if (nativeImageType6!=-1){
            ContentItem nativeImage6 = new ContentItem(nativeImageType6, nativeImageTitle6,
                    nativeImageUrl6,nativeImageMedia6,"");
            lessons.add(nativeImage6);
        }
        if (nativeImageType7!=-1){
            ContentItem nativeImage7 = new ContentItem(nativeImageType7, nativeImageTitle7,
                    nativeImageUrl7,nativeImageMedia7,"");
            lessons.add(nativeImage7);
        }
        if (nativeImageType8!=-1){
            ContentItem nativeImage8 = new ContentItem(nativeImageType8, nativeImageTitle8,
                    nativeImageUrl8,nativeImageMedia8,"");
            lessons.add(nativeImage8);
        }

        ContentItem lesson18= new ContentItem(0,"Lesson 18 : Driving in Snow",
                "","","com.ixdelia.drivinglicensepractice8.eighteen");
        lessons.add(lesson18);

        ContentItem lesson19= new ContentItem(0,"Lesson 19 : Flashing Headlights",
                "","","com.ixdelia.drivinglicensepractice8.nineteen");
        lessons.add(lesson19);

        // More-app slots 6 to 8 form the last promotional block, placed just before lesson 20.
        if (moreAppContentType6!=-1){
            ContentItem moreApp6 = new ContentItem(moreAppContentType6, moreAppTitle6,
                    moreAppSubTitle6,moreAppUrl6, moreAppMedia6,"");
            lessons.add(moreApp6);
        }
        if (moreAppContentType7!=-1){
            ContentItem moreApp7 = new ContentItem(moreAppContentType7, moreAppTitle7,
                    moreAppSubTitle7,moreAppUrl7, moreAppMedia7,"");
            lessons.add(moreApp7);
        }
        if (moreAppContentType8!=-1){
            ContentItem moreApp8 = new ContentItem(moreAppContentType8, moreAppTitle8,
                    moreAppSubTitle8,moreAppUrl8, moreAppMedia8,"");
            lessons.add(moreApp8);
        }

        ContentItem lesson20= new ContentItem(0,"Lesson 20 : Tyre Blow Out - What to Do",
                "","","com.ixdelia.drivinglicensepractice8.twenty");
        lessons.add(lesson20);

        // The adapter was built on this same list instance before any entry was added, so it must
        // be told the data changed or the RecyclerView keeps showing an empty list.
        lessonAdapter.notifyDataSetChanged();
    }
    /**
     * Rebuilt on each back press, so every press produces a new dialog instead of reusing an
     * earlier one.
     */
    AlertDialog.Builder exitDialogBuilder;
    /**
     * Overrides the default back behaviour without calling super. Back therefore never closes the
     * activity directly, and leaving happens only through the dialog's QUIT button.
     */
    @Override
    public void onBackPressed() {
        exitDialogBuilder=new AlertDialog.Builder(this,-3);
        exitDialogBuilder.setTitle("Thank You");
        exitDialogBuilder.setMessage("Thank You For Using Our Application Please Give Us Your " +
                "Suggestions and Feedback ");

        exitDialogBuilder.setNegativeButton("RATE US", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // Builds an ACTION_VIEW intent for the app's Play Store details page, which a
                // store app or browser handles. The thank-you toast is shown straight after
                // startActivity, whether or not the user actually rates.
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" +
                                "com.ixdelia.drivinglicensepractice8"));
                startActivity(intent);
                Toast.makeText(MainActivity.this, "Thank you for your Rating", Toast.LENGTH_SHORT).show();

            }
        });

        exitDialogBuilder.setPositiveButton("QUIT", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // finishAffinity closes this activity along with those below it in the task that
                // share its affinity, rather than just the current screen.
                finishAffinity();

            }
        });
        // show() creates the dialog from the builder and displays it. Clicking either button also
        // dismisses it.
        exitDialogBuilder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Every slot is read once here, so changes made to this file later only appear after the
        // activity is created again. Ints default to -1 and strings to "" when a key is missing.
        preferences= getSharedPreferences("check_preference", Context.MODE_PRIVATE);
        nativeContentId1 = preferences.getInt("native_content_id1", -1);
        nativeContentType1 = preferences.getInt("native_content_type1", -1);
        nativeContentTitle1 = preferences.getString("native_content_title1", "");
        nativeContentUrl1 = preferences.getString("native_content_url1", "");
        nativeContentMedia1 = preferences.getString("native_content_media1", "");

        nativeContentId2 = preferences.getInt("native_content_id2", -1);
        nativeContentType2 = preferences.getInt("native_content_type2", -1);
        nativeContentTitle2 = preferences.getString("native_content_title2", "");
        nativeContentUrl2 = preferences.getString("native_content_url2", "");
        nativeContentMedia2 = preferences.getString("native_content_media2", "");

        nativeContentId3 = preferences.getInt("native_content_id3", -1);
        nativeContentType3 = preferences.getInt("native_content_type3", -1);
        nativeContentTitle3 = preferences.getString("native_content_title3", "");
        nativeContentUrl3 = preferences.getString("native_content_url3", "");
        nativeContentMedia3 = preferences.getString("native_content_media3", "");

        nativeContentId4 = preferences.getInt("native_content_id4", -1);
        nativeContentType4 = preferences.getInt("native_content_type4", -1);
        nativeContentTitle4 = preferences.getString("native_content_title4", "");
        nativeContentUrl4 = preferences.getString("native_content_url4", "");
        nativeContentMedia4 = preferences.getString("native_content_media4", "");

        nativeContentId5 = preferences.getInt("native_content_id5", -1);
        nativeContentType5 = preferences.getInt("native_content_type5", -1);
        nativeContentTitle5 = preferences.getString("native_content_title5", "");
        nativeContentUrl5 = preferences.getString("native_content_url5", "");
        nativeContentMedia5 = preferences.getString("native_content_media5", "");

        nativeContentId6 = preferences.getInt("native_content_id6", -1);
        nativeContentType6 = preferences.getInt("native_content_type6", -1);
        nativeContentTitle6 = preferences.getString("native_content_title6", "");
        nativeContentUrl6 = preferences.getString("native_content_url6", "");
        nativeContentMedia6 = preferences.getString("native_content_media6", "");

        nativeContentId7 = preferences.getInt("native_content_id7", -1);
        nativeContentType7 = preferences.getInt("native_content_type7", -1);
        nativeContentTitle7 = preferences.getString("native_content_title7", "");
        nativeContentUrl7 = preferences.getString("native_content_url7", "");
        nativeContentMedia7 = preferences.getString("native_content_media7", "");

        nativeContentId8 = preferences.getInt("native_content_id8", -1);
        nativeContentType8 = preferences.getInt("native_content_type8", -1);
        nativeContentTitle8 = preferences.getString("native_content_title8", "");
        nativeContentUrl8 = preferences.getString("native_content_url8", "");
        nativeContentMedia8 = preferences.getString("native_content_media8", "");

        nativeImageId1 = preferences.getInt("native_image_id1", -1);
        nativeImageType1 = preferences.getInt("native_image_type1", -1);
        nativeImageTitle1 = preferences.getString("native_image_title1", "");
        nativeImageUrl1 = preferences.getString("native_image_url1", "");
        nativeImageMedia1 = preferences.getString("native_image_media1", "");

        nativeImageId2 = preferences.getInt("native_image_id2", -1);
        nativeImageType2 = preferences.getInt("native_image_type2", -1);
        nativeImageTitle2 = preferences.getString("native_image_title2", "");
        nativeImageUrl2 = preferences.getString("native_image_url2", "");
        nativeImageMedia2 = preferences.getString("native_image_media2", "");

        nativeImageId3 = preferences.getInt("native_image_id3", -1);
        nativeImageType3 = preferences.getInt("native_image_type3", -1);
        nativeImageTitle3 = preferences.getString("native_image_title3", "");
        nativeImageUrl3 = preferences.getString("native_image_url3", "");
        nativeImageMedia3 = preferences.getString("native_image_media3", "");

        nativeImageId4 = preferences.getInt("native_image_id4", -1);
        nativeImageType4 = preferences.getInt("native_image_type4", -1);
        nativeImageTitle4 = preferences.getString("native_image_title4", "");
        nativeImageUrl4= preferences.getString("native_image_url4", "");
        nativeImageMedia4 = preferences.getString("native_image_media4", "");

        nativeImageId5 = preferences.getInt("native_image_id5", -1);
        nativeImageType5 = preferences.getInt("native_image_type5", -1);
        nativeImageTitle5 = preferences.getString("native_image_title5", "");
        nativeImageUrl5 = preferences.getString("native_image_url5", "");
        nativeImageMedia5 = preferences.getString("native_image_media5", "");

        nativeImageId6 = preferences.getInt("native_image_id6", -1);
        nativeImageType6 = preferences.getInt("native_image_type6", -1);
        nativeImageTitle6 = preferences.getString("native_image_title6", "");
        nativeImageUrl6 = preferences.getString("native_image_url6", "");
        nativeImageMedia6 = preferences.getString("native_image_media6", "");

        nativeImageId7 = preferences.getInt("native_image_id7", -1);
        nativeImageType7 = preferences.getInt("native_image_type7", -1);
        nativeImageTitle7 = preferences.getString("native_image_title7", "");
        nativeImageUrl7 = preferences.getString("native_image_url7", "");
        nativeImageMedia7 = preferences.getString("native_image_media7", "");

        nativeImageId8 = preferences.getInt("native_image_id8", -1);
        nativeImageType8 = preferences.getInt("native_image_type8", -1);
        nativeImageTitle8 = preferences.getString("native_image_title8", "");
        nativeImageUrl8 = preferences.getString("native_image_url8", "");
        nativeImageMedia8 = preferences.getString("native_image_media8", "");

        // More-app slots are read for all sixteen indices with the same -1 and "" defaults as the
        // native slots.
        moreAppId1 = preferences.getInt("more_app_id1", -1);
        moreAppContentType1 = preferences.getInt("more_app_content_type1", -1);
        moreAppTitle1 = preferences.getString("more_app_title1", "");
        moreAppSubTitle1 = preferences.getString("more_app_sub_title1", "");
        moreAppUrl1 = preferences.getString("more_app_url1", "");
        moreAppMedia1 = preferences.getString("more_app_media1", "");

        moreAppId2 = preferences.getInt("more_app_id2", -1);
        moreAppContentType2= preferences.getInt("more_app_content_type2", -1);
        moreAppTitle2 = preferences.getString("more_app_title2", "");
        moreAppSubTitle2 = preferences.getString("more_app_sub_title2", "");
        moreAppUrl2 = preferences.getString("more_app_url2", "");
        moreAppMedia2 = preferences.getString("more_app_media2", "");

        moreAppId3 = preferences.getInt("more_app_id3", -1);
        moreAppContentType3= preferences.getInt("more_app_content_type3", -1);
        moreAppTitle3 = preferences.getString("more_app_title3", "");
        moreAppSubTitle3 = preferences.getString("more_app_sub_title3", "");
        moreAppUrl3 = preferences.getString("more_app_url3", "");
        moreAppMedia3 = preferences.getString("more_app_media3", "");

        moreAppId4 = preferences.getInt("more_app_id4", -1);
        moreAppContentType4= preferences.getInt("more_app_content_type4", -1);
        moreAppTitle4 = preferences.getString("more_app_title4", "");
        moreAppSubTitle4 = preferences.getString("more_app_sub_title4", "");
        moreAppUrl4 = preferences.getString("more_app_url4", "");
        moreAppMedia4 = preferences.getString("more_app_media4", "");

        moreAppId5 = preferences.getInt("more_app_id5", -1);
        moreAppContentType5= preferences.getInt("more_app_content_type5", -1);
        moreAppTitle5 = preferences.getString("more_app_title5", "");
        moreAppSubTitle5 = preferences.getString("more_app_sub_title5", "");
        moreAppUrl5 = preferences.getString("more_app_url5", "");
        moreAppMedia5 = preferences.getString("more_app_media5", "");

        moreAppId6 = preferences.getInt("more_app_id6", -1);
        moreAppContentType6= preferences.getInt("more_app_content_type6", -1);
        moreAppTitle6 = preferences.getString("more_app_title6", "");
        moreAppSubTitle6 = preferences.getString("more_app_sub_title6", "");
        moreAppUrl6 = preferences.getString("more_app_url6", "");
        moreAppMedia6 = preferences.getString("more_app_media6", "");

        moreAppId7 = preferences.getInt("more_app_id7", -1);
        moreAppContentType7= preferences.getInt("more_app_content_type7", -1);
        moreAppTitle7 = preferences.getString("more_app_title7", "");
        moreAppSubTitle7 = preferences.getString("more_app_sub_title7", "");
        moreAppUrl7 = preferences.getString("more_app_url7", "");
        moreAppMedia7 = preferences.getString("more_app_media7", "");

        moreAppId8 = preferences.getInt("more_app_id8", -1);
        moreAppContentType8= preferences.getInt("more_app_content_type8", -1);
        moreAppTitle8 = preferences.getString("more_app_title8", "");
        moreAppSubTitle8 = preferences.getString("more_app_sub_title8", "");
        moreAppUrl8 = preferences.getString("more_app_url8", "");
        moreAppMedia8 = preferences.getString("more_app_media8", "");

        moreAppId9 = preferences.getInt("more_app_id9", -1);
        moreAppContentType9= preferences.getInt("more_app_content_type9", -1);
        moreAppTitle9 = preferences.getString("more_app_title9", "");
        moreAppSubTitle9 = preferences.getString("more_app_sub_title9", "");
        moreAppUrl9 = preferences.getString("more_app_url9", "");
        moreAppMedia9 = preferences.getString("more_app_media9", "");

        moreAppId10 = preferences.getInt("more_app_id10", -1);
        moreAppContentType10= preferences.getInt("more_app_content_type10", -1);
        moreAppTitle10 = preferences.getString("more_app_title10", "");
        moreAppSubTitle10 = preferences.getString("more_app_sub_title10", "");
        moreAppUrl10 = preferences.getString("more_app_url10", "");
        moreAppMedia10 = preferences.getString("more_app_media10", "");

        moreAppId11 = preferences.getInt("more_app_id11", -1);
        moreAppContentType11= preferences.getInt("more_app_content_type11", -1);
        moreAppTitle11 = preferences.getString("more_app_title11", "");
        moreAppSubTitle11 = preferences.getString("more_app_sub_title11", "");
        moreAppUrl11 = preferences.getString("more_app_url11", "");
        moreAppMedia11 = preferences.getString("more_app_media11", "");

        moreAppId12 = preferences.getInt("more_app_id12", -1);
        moreAppContentType12= preferences.getInt("more_app_content_type12", -1);
        moreAppTitle12 = preferences.getString("more_app_title12", "");
        moreAppSubTitle12 = preferences.getString("more_app_sub_title12", "");
        moreAppUrl12 = preferences.getString("more_app_url12", "");
        moreAppMedia12 = preferences.getString("more_app_media12", "");

        moreAppId13 = preferences.getInt("more_app_id13", -1);
        moreAppContentType13= preferences.getInt("more_app_content_type13", -1);
        moreAppTitle13 = preferences.getString("more_app_title13", "");
        moreAppSubTitle13 = preferences.getString("more_app_sub_title13", "");
        moreAppUrl13 = preferences.getString("more_app_url13", "");
        moreAppMedia13 = preferences.getString("more_app_media13", "");

        moreAppId14 = preferences.getInt("more_app_id14", -1);
        moreAppContentType14= preferences.getInt("more_app_content_type14", -1);
        moreAppTitle14 = preferences.getString("more_app_title14", "");
        moreAppSubTitle14 = preferences.getString("more_app_sub_title14", "");
        moreAppUrl14 = preferences.getString("more_app_url14", "");
        moreAppMedia14 = preferences.getString("more_app_media14", "");

        moreAppId15 = preferences.getInt("more_app_id15", -1);
        moreAppContentType15 = preferences.getInt("more_app_content_type15", -1);
        moreAppTitle15 = preferences.getString("more_app_title15", "");
        moreAppSubTitle15 = preferences.getString("more_app_sub_title15", "");
        moreAppUrl15 = preferences.getString("more_app_url15", "");
        moreAppMedia15 = preferences.getString("more_app_media15", "");

        moreAppId16 = preferences.getInt("more_app_id16", -1);
        moreAppContentType16= preferences.getInt("more_app_content_type16", -1);
        moreAppTitle16 = preferences.getString("more_app_title16", "");
        moreAppSubTitle16 = preferences.getString("more_app_sub_title16", "");
        moreAppUrl16 = preferences.getString("more_app_url16", "");
        moreAppMedia16 = preferences.getString("more_app_media16", "");

        // The adapter holds the lessons list by reference, so entries added later by loadLessons
        // show up once the adapter is notified.
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        lessonAdapter = new ContentAdapter(lessons);

        // A vertical LinearLayoutManager stacks the rows in list order, which keeps the on-screen
        // order matching the order of adds in loadLessons.
        LinearLayoutManager layoutManager=new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 16));
        recyclerView.setAdapter(lessonAdapter);

        // RecyclerTouchListener turns touches on the RecyclerView into item-click callbacks
        // carrying the adapter position.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ItemClickListener() {

            // Keeps the class name of the most recently tapped lesson. The onAdClosed callback
            // runs later, after the tap handler has returned, so it reads the name from here; each
            // tap overwrites it.
            String className;

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            @Override
            public void onItemClick(View view, int position) {
                // The position indexes lessons directly, the same list the adapter was built on.
                ContentItem item=lessons.get(position);
                setClassName(item.getClassName());

                // A non-empty class name is treated as a fully qualified activity class name.
                // Promotional items are built with "" in that position, so they fall through to
                // the URL branch.
                if (item.getClassName()!=null && !item.getClassName().isEmpty()) {

                    // Show the interstitial first if one is ready, then open the lesson when it closes
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        // A new listener replaces the previous one on every tap, so only the
                        // latest tapped lesson is opened when the ad closes.
                        interstitialAd.setAdListener(new AdListener() {

                            @Override
                            public void onAdClosed() {

                                try {
                                    // Class.forName resolves the stored name, which must be an
                                    // Activity declared in the manifest or startActivity throws.
                                    // If the class is missing, the stack trace is printed and
                                    // nothing opens.
                                    startActivity(new Intent(getApplicationContext(), Class.forName(getClassName())));
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }

                            }

                        });

                        // The lesson opens only once the user dismisses the ad, through onAdClosed
                        // above.
                        interstitialAd.show();

                    } else {

                        try {
                            // With no loaded interstitial the lesson opens at once. Here the name
                            // comes straight from the item rather than the stored field.
                            startActivity(new Intent(getApplicationContext(), Class.forName(item.getClassName())));
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }

                    }

                } else if (!item.getUrl().isEmpty()){

                    String url = item.getUrl();
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        if (url.startsWith("market://")) {
                            String[] parts=url.split("=");
                            String packageName=parts[1];
                            Uri uri = Uri.parse("market://details?id=" + packageName);
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            // If no app handles market URIs, ActivityNotFoundException falls back
                            // to the same package's Play Store web page.
                            try {
                                startActivity(goToMarket);
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                            }
                            // Returns so the generic ACTION_VIEW below does not also fire for a
                            // market URL.
                            return;

                        } else if (url.startsWith("http://") || url.startsWith("https://"))
                            url = item.getUrl();
                        else
                            url = "http://" + item.getUrl();

                    }
                    // Opens the final URL with ACTION_VIEW. Unlike the market branch, this call
                    // has no handler for a missing viewer activity.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }

            }
            // Long presses are accepted and ignored.
            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        // Must run after the adapter exists, since loadLessons calls notifyDataSetChanged on it,
        // and after the preference reads above, so that unset slots hold -1 and are skipped.
        loadLessons();

        // The blank view and the banner are shown and hidden together, so the space next to the
        // banner appears only once an ad has loaded.
        final View blankView=findViewById(R.id.blankView);
        final AdView adView=(AdView)findViewById(R.id.adView);
        AdRequest adRequest= new AdRequest.Builder().build();
        // loadAd returns at once and reports its result later through the listener, which is why
        // both views can be hidden on the next lines before any result arrives.
        adView.loadAd(adRequest);

        adView.setVisibility(View.GONE);
        blankView.setVisibility(View.GONE);

        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                // The GONE check makes only the first successful load switch both views to
                // visible. Later load events find the banner already shown and change nothing.
                if (adView.getVisibility()==View.GONE) {
                    blankView.setVisibility(View.VISIBLE);
                    adView.setVisibility(View.VISIBLE);
                }
            }

            // On failure both views stay GONE, so the list keeps the whole screen.
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            public void onAdOpened() {
            }

            public void onAdClosed() {
            }

            public void onAdLeftApplication() {
            }

        });

    }

    /**
     * Runs on every return to the foreground, including coming back from a lesson, so the counter
     * counts resumes rather than app launches. On the first resume the key is missing, 1 is read,
     * and 2 is stored. On the next resume 2 is read and 3 is stored. apply() writes in the
     * background without blocking.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loginCount = preferences.getInt("processLogin", 1);
        loginCount++;
        preferencesEditor=preferences.edit();
        preferencesEditor.putInt("processLogin", loginCount);
        preferencesEditor.apply();

        // Reloaded on every resume, so after a lesson closes the tap handler sees whatever
        // interstitial the helper now holds.
        interstitialAd = InterstitialAdHelper.getInterstitialAd();
        // When the getter returns null, a helper is constructed with the ad unit id from
        // resources. interstitialAd stays null until the next onResume, so taps in the meantime
        // open lessons without an ad.
        if (interstitialAd == null) {
            interstitialHelper = new InterstitialAdHelper(this,getResources().getString(R.string.inter_ad_unit_id));
        }
    }

}
