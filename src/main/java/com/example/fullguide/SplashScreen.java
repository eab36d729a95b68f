/*
 * Holds a splash screen until the ad settings are known, then opens MainActivity and closes
 * itself. On the first pass it listens to the "data" node of the Firebase Realtime Database, maps
 * the snapshot to DataModel, copies its fields into Utils and sets Utils.isData. Once isData is
 * set, later passes skip the database. The reference and listener are kept in fields so onDestroy
 * can detach them.
 */
package com.example.fullguide;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class SplashScreen extends AppCompatActivity {
    private DatabaseReference reference;
    /**
     * Set only on the database path, where reference is set too, so a non-null listener also means
     * reference is non-null in onDestroy.
     */
    private ValueEventListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        getDataFromServer();
    }

    /** The listener goes with this screen, so a later change opens no main screen from it. */
    @Override
    protected void onDestroy() {
        if (listener != null) reference.removeEventListener(listener);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

    }

    private void getDataFromServer() {
        // Utils fields are static and outlive this activity, so a repeat launch in the same
        // process goes straight on.
        if (Utils.isData) {
            launchActivity();
        } else {
            FirebaseDatabase database = FirebaseDatabase.getInstance();
            reference = database.getReference("data");

            // The listener stays attached until this screen is destroyed, so onDataChange runs for
            // the first snapshot and again for each later change under "data" until then.
            listener = reference.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    DataModel dataModel = null;
                    try {
                        // getValue throws when the stored fields don't map onto DataModel; the
                        // message is shown and dataModel stays null.
                        dataModel = snapshot.getValue(DataModel.class);
                    } catch (Exception e) {
                        Toast.makeText(SplashScreen.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    // A missing node or a failed mapping stops here, and the splash waits for a
                    // later change.
                    if (dataModel == null) return;

                    Utils.banner_admob = dataModel.getBanner_admob();
                    Utils.interstitial_admob = dataModel.getInterstitial_admob();
                    Utils.banner_fb = dataModel.getBanner_fb();
                    Utils.interstitial_fb = dataModel.getInterstitial_fb();
                    // whichAds becomes the network choice that each screen reads in onCreate.
                    Utils.switchAds = dataModel.getWhichAds();
                    Utils.RATE = dataModel.isRating();

                    // The flag is set only after every field is copied, so it never marks a partly
                    // filled Utils.
                    Utils.isData = true;

                    launchActivity();
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    // After a cancelled read, only the toast appears and the screen stays on the
                    // splash.
                    Toast.makeText(SplashScreen.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void launchActivity() {
        Intent intent = new Intent(SplashScreen.this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so back from MainActivity does not
        // return here.
        finish();
    }
}
