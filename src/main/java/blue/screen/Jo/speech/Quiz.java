/*
 * Runs a ten-question listening quiz: a random picture is chosen, its matching sound is played,
 * and the player taps that picture among four shown. onCreate fills the shared image and sound
 * lists, sets up the first question and wires the four answer views to onClick. onClick scores the
 * tap, advances qustionNumber, and then either builds the next question or shows a score dialog
 * that closes the screen. Each question is built by getSoundId, then playSound, then
 * selectFourImages, and these share imagesList, soundId and correctAnswer. A banner ad and an
 * interstitial are loaded alongside, and the interstitial is requested again whenever it closes.
 */
package blue.screen.Jo.speech;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Quiz extends AppCompatActivity implements View.OnClickListener {
   /**
    * Slot i is the position that correctAnswer refers to; onCreate fills the slots in the same
    * order that onClick maps the view ids to 0..3.
    */
   ImageView[] answers = new ImageView[4];
    /**
     * Drawable ids i1..i45 in order. selectFourImages removes entries while drawing but restores
     * the full list before returning, so between questions an index into it always names the same
     * picture.
     */
    List<Integer> imagesList ;
    List<Integer> soundList ;
    /**
     * Count of answered questions, 0..10. It also shrinks the range getSoundId draws from and
     * decides when the interstitial and the score dialog appear.
     */
    int qustionNumber =0;
    int score =0;
    Button playButton ;
    /**
     * Position 0..3 of the answer view that shows the correct picture, set by selectFourImages.
     */
    int correctAnswer ;
    /**
     * Index of the current question's picture in the full imagesList; the play button replays the
     * sound by looking that index up again.
     */
    private int soundId ;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        // The banner is separate from the interstitial and is requested only once, here.
        AdView mAdView = findViewById(R.id.ad_view2);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

       playButton = findViewById(R.id.play);
       // This must run before the answer listeners can fire, because onClick calls
       // interstitialAd.isLoaded() without checking for null.
       loadAd();
        imagesList = new ArrayList<>();
        soundList = new ArrayList<>();
        answers[0] = findViewById(R.id.first_answer);
        answers[1] = findViewById(R.id.second_answer);
        answers[2] = findViewById(R.id.third_answer);
        answers[3] = findViewById(R.id.forth_answer);
        for(int i=0; i<4; i++) { answers[i].setOnClickListener(this); }

        setAllImages();

        setAllsound();

        // First question: pick an index into the full list, play that picture's sound, then lay
        // out the four answers.
        soundId =getSoundId();
        playSound(imagesList.get(soundId));
        selectFourImages(soundId);
       playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(imagesList.get(soundId));
            }
        });
    }

    /**
     * Maps a drawable id to the raw sound with the same number by comparing against each id in
     * turn; for example, R.drawable.i7 starts R.raw.a7. An id with no matching branch plays
     * nothing. Each call creates and starts a new MediaPlayer.
     */
    private void playSound(int x) {

        if(x==R.drawable.i1){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a1);
            mp.start();
        }
        else if(x==R.drawable.i2){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a2);
            mp.start();
        }
        else if(x==R.drawable.i3){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a3);
            mp.start();
        }
        else if(x==R.drawable.i4){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a4);
            mp.start();
        }
        else if(x==R.drawable.i5){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a5);
            mp.start();
        }
        else if(x==R.drawable.i6){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a6);
            mp.start();
        }
        else if(x==R.drawable.i7){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a7);
            mp.start();
        }
        else if(x==R.drawable.i8){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a8);
            mp.start();
        }
        else if(x==R.drawable.i9){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a9);
            mp.start();
        }
        else if(x==R.drawable.i10){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a10);
            mp.start();
        }
        else if(x==R.drawable.i11){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a11);
            mp.start();
        }
        else if(x==R.drawable.i12){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a12);
            mp.start();
        }
        else if(x==R.drawable.i13){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a13);
            mp.start();
        }
        else if(x==R.drawable.i14){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a14);
            mp.start();
        }
        else if(x==R.drawable.i15){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a15);
            mp.start();
        }
        else if(x==R.drawable.i16){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a16);
            mp.start();
        }
        else if(x==R.drawable.i17){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a17);
            mp.start();
        }
        else if(x==R.drawable.i18){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a18);
            mp.start();
        }
        else if(x==R.drawable.i19){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a19);
            mp.start();
        }
        else if(x==R.drawable.i20){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a20);
            mp.start();
        }
        else if(x==R.drawable.i21){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a21);
            mp.start();
        }
        else if(x==R.drawable.i22){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a22);
            mp.start();
        }
        else if(x==R.drawable.i23){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a23);
            mp.start();
        }
        else if(x==R.drawable.i24){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a24);
            mp.start();
        }
        else if(x==R.drawable.i25){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a25);
            mp.start();
        }
        else if(x==R.drawable.i26){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a26);
            mp.start();
        }
        else if(x==R.drawable.i27){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a27);
            mp.start();
        }
        else if(x==R.drawable.i28){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a28);
            mp.start();
        }
        else if(x==R.drawable.i29){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a29);
            mp.start();
        }
        else if(x==R.drawable.i30){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a30);
            mp.start();
        }
        else if(x==R.drawable.i31){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a31);
            mp.start();
        }
        else if(x==R.drawable.i32){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a32);
            mp.start();
        }
        else if(x==R.drawable.i33){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a33);
            mp.start();
        }
        else if(x==R.drawable.i34){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a34);
            mp.start();
        }
        else if(x==R.drawable.i35){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a35);
            mp.start();
        }
        else if(x==R.drawable.i36){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a36);
            mp.start();
        }
        else if(x==R.drawable.i37){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a37);
            mp.start();
        }
        else if(x==R.drawable.i38){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a38);
            mp.start();
        }
        else if(x==R.drawable.i39){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a39);
            mp.start();
        }
        else if(x==R.drawable.i40){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a40);
            mp.start();
        }
        else if(x==R.drawable.i41){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a41);
            mp.start();
        }
        else if(x==R.drawable.i42){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a42);
            mp.start();
        }
        else if(x==R.drawable.i43){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a43);
            mp.start();
        }
        else if(x==R.drawable.i44){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a44);
            mp.start();
        }
        else if(x==R.drawable.i45){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a45);
            mp.start();
        }
        else if(x==R.drawable.i46){
            MediaPlayer mp = MediaPlayer.create(getActivity(),R.raw.a46);
            mp.start();
        }

    }

    /**
     * Shows the picture at soundId plus three other random pictures in random order across the
     * four answer views, and records in correctAnswer where the right one went.
     */
    private void selectFourImages(int soundId) {
        Random randomNubmer = new Random();
        List<Integer> fourImages = new ArrayList<>();
        fourImages.add(imagesList.get(soundId));
        // remove(int) drops by position, so the correct picture cannot be drawn again as a wrong
        // answer; 44 entries remain.
        imagesList.remove(soundId);
        int  i;
        // pick three wrong images from the 44 left after removing the correct one
        for ( i=0; i<3; i++){
            // The bound follows the shrinking list, 44, 43 and 42 entries on passes 0, 1 and 2, so
            // every index is valid and the three wrong pictures are distinct.
            int randomSelection = randomNubmer.nextInt(44-i);
            fourImages.add(imagesList.get(randomSelection));
            imagesList.remove(randomSelection);
        }

        // shuffle the four images onto the answer views, remembering where the correct one lands
        boolean isCorrect = false;
        for ( i=0; i<4; i++){
            // The correct picture stays at index 0 of fourImages until it is drawn, because only
            // the drawn index is removed. For example, draws of 2 then 0 put a wrong picture in
            // slot 0 and the correct one in slot 1, giving correctAnswer 1. On the last pass
            // nextInt(1) is always 0, so the correct picture is placed by then at the latest.
            int randomSelection =randomNubmer.nextInt(4-i);
            // After the correct picture is placed, index 0 holds a wrong one, so the flag stops a
            // later draw of 0 from overwriting correctAnswer.
            if(randomSelection == 0 && !isCorrect){
                correctAnswer = i;
                isCorrect=true;
            }
            answers[i].setImageResource(fourImages.get(randomSelection));
            fourImages.remove(randomSelection);
        }
        // Restores all 45 entries in their original order, so the play button's
        // imagesList.get(soundId) still finds this question's picture.
        setAllImages();
        soundList .remove(soundId);


    }


    /**
     * Resets soundList to the 45 raw ids a1..a45 in order; clearing first means a repeated call
     * rebuilds the list rather than appending to it.
     */
    private void setAllsound() {
        soundList .clear();
        soundList .add(R.raw.a1);
        soundList .add(R.raw.a2);
        soundList .add(R.raw.a3);
        soundList .add(R.raw.a4);
        soundList .add(R.raw.a5);
        soundList .add(R.raw.a6);
        soundList .add(R.raw.a7);
        soundList .add(R.raw.a8);
        soundList .add(R.raw.a9);
        soundList .add(R.raw.a10);
        soundList .add(R.raw.a11);
        soundList .add(R.raw.a12);
        soundList .add(R.raw.a13);
        soundList .add(R.raw.a14);
        soundList .add(R.raw.a15);
        soundList .add(R.raw.a16);
        soundList .add(R.raw.a17);
        soundList .add(R.raw.a18);
        soundList .add(R.raw.a19);
        soundList .add(R.raw.a20);
        soundList .add(R.raw.a21);
        soundList .add(R.raw.a22);
        soundList .add(R.raw.a23);
        soundList .add(R.raw.a24);
        soundList .add(R.raw.a25);
        soundList .add(R.raw.a26);
        soundList .add(R.raw.a27);
        soundList .add(R.raw.a28);
        soundList .add(R.raw.a29);
        soundList .add(R.raw.a30);
        soundList .add(R.raw.a31);
        soundList .add(R.raw.a32);
        soundList .add(R.raw.a33);
        soundList .add(R.raw.a34);
        soundList .add(R.raw.a35);
        soundList .add(R.raw.a36);
        soundList .add(R.raw.a37);
        soundList .add(R.raw.a38);
        soundList .add(R.raw.a39);
        soundList .add(R.raw.a40);
        soundList .add(R.raw.a41);
        soundList .add(R.raw.a42);
        soundList .add(R.raw.a43);
        soundList .add(R.raw.a44);
        soundList .add(R.raw.a45);
    }

    /**
     * Resets imagesList to the 45 drawables i1..i45 in order; selectFourImages calls it after each
     * question to undo its removals.
     */
    private void setAllImages() {
        imagesList.clear();
        imagesList.add(R.drawable.i1);
        imagesList.add(R.drawable.i2);
        imagesList.add(R.drawable.i3);
        imagesList.add(R.drawable.i4);
        imagesList.add(R.drawable.i5);
        imagesList.add(R.drawable.i6);
        imagesList.add(R.drawable.i7);
        imagesList.add(R.drawable.i8);
        imagesList.add(R.drawable.i9);
        imagesList.add(R.drawable.i10);
        imagesList.add(R.drawable.i11);
        imagesList.add(R.drawable.i12);
        imagesList.add(R.drawable.i13);
        imagesList.add(R.drawable.i14);
        imagesList.add(R.drawable.i15);
        imagesList.add(R.drawable.i16);
        imagesList.add(R.drawable.i17);
        imagesList.add(R.drawable.i18);
        imagesList.add(R.drawable.i19);
        imagesList.add(R.drawable.i20);
        imagesList.add(R.drawable.i21);
        imagesList.add(R.drawable.i22);
        imagesList.add(R.drawable.i23);
        imagesList.add(R.drawable.i24);
        imagesList.add(R.drawable.i25);
        imagesList.add(R.drawable.i26);
        imagesList.add(R.drawable.i27);
        imagesList.add(R.drawable.i28);
        imagesList.add(R.drawable.i29);
        imagesList.add(R.drawable.i30);
        imagesList.add(R.drawable.i31);
        imagesList.add(R.drawable.i32);
        imagesList.add(R.drawable.i33);
        imagesList.add(R.drawable.i34);
        imagesList.add(R.drawable.i35);
        imagesList.add(R.drawable.i36);
        imagesList.add(R.drawable.i37);
        imagesList.add(R.drawable.i38);
        imagesList.add(R.drawable.i39);
        imagesList.add(R.drawable.i40);
        imagesList.add(R.drawable.i41);
        imagesList.add(R.drawable.i42);
        imagesList.add(R.drawable.i43);
        imagesList.add(R.drawable.i44);
        imagesList.add(R.drawable.i45);
    }

    /**
     * Returns an index in 0..44-qustionNumber into the full imagesList; for example, after four
     * answers nextInt(41) yields 0..40. It is called only while qustionNumber is at most 9, so the
     * bound is at least 36.
     */
    public int getSoundId(){
        Random randomNubmer = new Random();
        return randomNubmer.nextInt(45-qustionNumber);
    }

    /**
     * Supplies the activity itself as the Context that MediaPlayer.create needs in playSound.
     */
    public Context getActivity() {
        return this;
    }


    /**
     * Handles taps on the four answer views only, since the play button has its own listener.
     */
    @Override
    public void onClick(View v) {
        // qustionNumber is read before this tap is counted, so the interstitial is scheduled on
        // the 3rd, 7th and 10th answers, and only if an ad has finished loading.
        if (interstitialAd.isLoaded() && (qustionNumber ==2||qustionNumber ==6||qustionNumber ==9)) {
            // show the interstitial after a short delay
            new Thread(new Runnable() {
                public void run() {
                    try {
                        // The wait runs on a background thread so the UI stays responsive; show()
                        // is then posted back with runOnUiThread because the ad has to be shown
                        // from the UI thread.
                        Thread.sleep(3000);
                        runOnUiThread(new Runnable() {
                            public void run() {
                                interstitialAd.show();
                            }
                        });

                    } catch (InterruptedException e) {
                        // If the sleep is interrupted, the ad is simply not shown for this tap.
                        e.printStackTrace();
                    }
                }

            }).start();
        }
        // Each tap scores and counts one answer while fewer than ten have been counted. The tenth
        // then opens the score dialog instead of a new question, and so does any later tap,
        // without scoring.
        if(qustionNumber <10) {
            // Each case adds a point only when its slot matches correctAnswer, and the answer is
            // counted either way.
            switch (v.getId()) {
                case R.id.first_answer:
                    if (correctAnswer == 0) {
                        score++;
                    }
                    qustionNumber++;

                    break;
                case R.id.second_answer:
                    if (correctAnswer == 1) {
                        score++;
                    }
                    qustionNumber++;


                    break;
                case R.id.third_answer:
                    if (correctAnswer == 2) {
                        score++;
                    }
                    qustionNumber++;

                    break;
                case R.id.forth_answer:
                    if (correctAnswer == 3) {
                        score++;
                    }
                    qustionNumber++;

                    break;
            }
        }
        // Checked again after the increment, so the tenth answer goes straight to the dialog
        // without building another question.
        if(qustionNumber <10) {
            soundId = getSoundId();
            playSound(imagesList.get(soundId));
            selectFourImages(soundId);
        }
        else {
            AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
            myAlertDialog.setTitle("your score is : " +score +"out of 10 ");
            // Score bands: 0-3 gives Not Bad, 4-5 Good, 6-8 Very Good and 9-10 Excellent. The
            // score cannot pass 10 because at most ten taps are scored.
            if(score<=3){
                myAlertDialog.setMessage("Not Bad ");

            }
            else  if(score>3&&score<=5){
                myAlertDialog.setMessage("Good ");

            }
            else  if(score>5&&score<=8){
                myAlertDialog.setMessage("Very Good ");

            }
            else  if(score>8){
                myAlertDialog.setMessage("Excellent ");

            }
            myAlertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {

                    // Ends this activity once the player acknowledges the score.
                    finish();

                }});
            myAlertDialog.show();

        }
    }

    /**
     * Creates the interstitial and requests its first ad. The close listener requests a new one so
     * an ad can be loaded again before the next scheduled showing.
     */
    private void loadAd() {

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

        requestNewInterstitial();
    }

    /**
     * Builds a fresh default AdRequest on each call and starts loading it into the interstitial.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }
}
