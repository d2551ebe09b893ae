/*
 * Hosts the libGDX game in an Android activity and answers the game's calls for banner and
 * interstitial ads, text sharing, Google Play Games sign-in, achievements and leaderboards, and
 * Facebook posting. onCreate stacks a banner ad over the game view in one RelativeLayout, and
 * showAds routes visibility changes through handler. Lifecycle callbacks are passed on to the ad
 * view, GameHelper and the Facebook UiLifecycleHelper. onActivityResult hands every result to all
 * three receivers. A completed Facebook post, from either the native share dialog or the web feed
 * dialog, unlocks level index 6 and achievement 4.
 */
package com.cyberix.sirdemon.game;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.WebDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.OnLeaderboardScoresLoadedListener;
import com.google.example.games.basegameutils.GameHelper;
import com.cyberix.sirdemon.game.util.GoogleInterface;
import com.cyberix.sirdemon.game.util.IActivityRequestHandler;

public class MainActivity extends AndroidApplication implements IActivityRequestHandler,GameHelper.GameHelperListener, GoogleInterface {
    protected AdView adView;
    protected AdRequest adRequest;
    private InterstitialAd interstitial;
    /**
     * Message codes for handler: showAds(true) sends 1 and showAds(false) sends 0.
     */
    private final int SHOW_ADS = 1;
    private final int HIDE_ADS = 0;
    private UiLifecycleHelper uiHelper;

    /**
     * A Handler built with no Looper argument binds to the thread that constructs the activity, so
     * the visibility changes below run there even when showAds is called from another thread.
     */
    protected Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case SHOW_ADS:
                	adView.setVisibility(View.VISIBLE);
                    break;
                case HIDE_ADS:
                	adView.setVisibility(View.GONE);
                    break;
            }     
        }
    };
    
    private GameHelper aHelper;
    
    private OnLeaderboardScoresLoadedListener theLeaderboardListener;

    /**
     * GameHelper is created here, before any view exists, but setup(this) is only called later in
     * onCreate.
     */
    public MainActivity() {
    
        aHelper = new GameHelper(this);
        aHelper.enableDebugLog(true, "aHelper DEBUG");
        
        	 // Prints one "name : score" line per entry returned by getScoresData.
        	 theLeaderboardListener = new OnLeaderboardScoresLoadedListener() {
        	        

				@Override
				public void onLeaderboardScoresLoaded(int statusCode,
						Leaderboard leaderboard, LeaderboardScoreBuffer scores) {
					System.out.println("In call back");
					for (int i = 0; i < scores.getCount(); i++) {
				    	System.out.println(scores.get(i).getScoreHolderDisplayName()+" : "+scores.get(i).getDisplayScore());

				    }
					// Closing releases the buffer's data, so scores must not be read after this
					// line.
					scores.close();
				}
        	    };
    }


    public void showAds(boolean show) {
    	// Only queues a message, so the banner changes some time after this returns, not at once.
    	handler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
    }
    
    public void share() {
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, "Meet my friend, Sir DEMON! http://play.google.com/store/apps/details?id=com.example.sirdemon.game");        
		sendIntent.setType("text/plain");
		startActivity(Intent.createChooser(sendIntent, "Share sir DEMON with..."));
    }    
    
	/**
	 * With load true a new ad is always requested; with load false a loaded ad is shown, otherwise
	 * one is requested, so the first call with false only starts a load. The catch covers only
	 * posting the Runnable, because run() executes later on the UI thread.
	 */
	@Override
	public void displayInterstitial(final boolean load) {
        try {
            runOnUiThread(new Runnable(){
                public void run() {
                	if (interstitial.isLoaded() && load == false) {    
                		interstitial.show();
                    } else {
                		AdRequest interstitialRequest = new AdRequest.Builder()
                        .addTestDevice("4A0B1BFE7F9230FD67DD8AC5A4743304")
                        .addTestDevice("0D37535D07D180A2BB14E07438C9DE53")
                        .addTestDevice("E2BCED04CE6DDF33385280FA6E06D28D")
                        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                        .build();
                		interstitial.loadAd(interstitialRequest);
                    }
                }
            });
        } catch (Exception e) {
        };
	}
	    
    @Override
    public void onStart() {
        if (adView != null) {
            adView.resume();
        }
    	
    	super.onStart();
        aHelper.onStart(this);
    }

    @Override
    public void onStop() {
        if (adView != null) {
        	adView.pause();
        }
        super.onStop();
        // uiHelper is assigned in onCreate, so this forwarding and the forwarding in onResume,
        // onPause, onDestroy and onSaveInstanceState depend on onCreate having run first.
        uiHelper.onStop();
        aHelper.onStop();
    }

    @Override
    protected void onResume(){
		if (adView != null) {
    	adView.resume();
		}
        super.onResume();
		uiHelper.onResume();
    }

    @Override
    protected void onPause(){
		if (adView != null) {
    	adView.pause();
		}
        super.onPause();
		uiHelper.onPause();
    }
    
    @Override
    public void onDestroy() {
        if (adView != null) {
        	adView.destroy();
        }
        super.onDestroy();
        uiHelper.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        uiHelper.onSaveInstanceState(outState);
    }
    
	@Override
	public void showAlert(String s) {
		aHelper.showAlert(s);
	}

	@Override
	public void showAlert(String t, String s) {
		aHelper.showAlert(t, s);
	}   	


	@Override 
	protected void onActivityResult(int request, int response, Intent data) {
	    super.onActivityResult(request, response, data);
	    aHelper.onActivityResult(request, response, data);
	    // Every result goes to GameHelper, the Facebook session and uiHelper whatever its request
	    // code, including code 105 used by the leaderboard and achievement screens.
	    Session.getActiveSession().onActivityResult(this, request, response, data);

	    
        uiHelper.onActivityResult(request, response, data, new FacebookDialog.Callback() {
            @Override
            public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
            }

            @Override
            public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
                // The gesture "post" means the user posted. Any other non-null gesture does
                // nothing, and a null gesture shows "Post cancelled".
                String postId = FacebookDialog.getNativeDialogCompletionGesture(data);
                FacebookDialog.getNativeDialogDidComplete(data);
                if (postId != null) {
                   if (postId.equals("post")) {
        				Toast.makeText(getApplicationContext(), "GRAVEYARD unlocked", Toast.LENGTH_SHORT).show();
        			    // Achievement 4 maps to achievement_my_friends_lie_here in
        			    // unlockAchievement, the same pair the web feed dialog grants.
        			    Core.levels.get(6).unlock();//GRAVEYARD unlocked here
        				Core.game.google.unlockAchievement(4);
                   }
                } else {
    				Toast.makeText(getApplicationContext(), "Post cancelled", Toast.LENGTH_SHORT).show(); 
                }
            }
        });
	}	  

	@Override
	public void onSignInFailed() {
		// The sign-in outcome is copied into Core.signedIn for the game to read, while getSignedIn
		// asks GameHelper directly.
		Core.signedIn = false;
		System.out.println("sign in failed");
	}

	@Override
	public void onSignInSucceeded() {
		Core.signedIn = true;
		System.out.println("sign in succeeded");
	}

   	
   	/**
   	 * Starts a user-started sign-in on the UI thread and stores explictSignOut as false. flush()
   	 * writes it out at once, and LogOut stores true the same way.
   	 */
   	public void Login() {
		try{
			runOnUiThread(new Runnable(){
			    public void run() {
				    aHelper.beginUserInitiatedSignIn();
				    Core.prefs.putBoolean("explictSignOut", false);
					Core.prefs.flush();
				}
			}); 
		}
		catch(Exception e){
		
		}
	}
   	
   	public void LogOut() {
		try{
			runOnUiThread(new Runnable(){
			    public void run() {
					aHelper.signOut();
					Core.prefs.putBoolean("explictSignOut", true);
					Core.prefs.flush();
			    }
			}); 
		}
		catch(Exception e){
			
		}
	}    
	    

	/**
	 * Codes 1 to 5 map to five achievement ids, for example 3 to achievement_diamond_get. Any
	 * other code, or being signed out, does nothing and reports nothing.
	 */
	@Override
	public void unlockAchievement(int which) {
		if (getSignedIn()) {
			switch(which) {
			    case 1:
				    aHelper.getGamesClient().unlockAchievement(this.getString(R.string.achievement_gold_get));
				break;
			
			    case 2:
				    aHelper.getGamesClient().unlockAchievement(this.getString(R.string.achievement_emerald_get));
			    break;
			
			    case 3:
				    aHelper.getGamesClient().unlockAchievement(this.getString(R.string.achievement_diamond_get));
				break;
			
			    case 4:
				    aHelper.getGamesClient().unlockAchievement(this.getString(R.string.achievement_my_friends_lie_here));
				break;
			
			    case 5:
				    aHelper.getGamesClient().unlockAchievement(this.getString(R.string.achievement_the_curious_one));
				break;
			
			    default:
					break;
			}
		}
	}

		@Override
		public boolean getSignedIn() {
			return aHelper.isSignedIn();
		}

		/**
		 * Codes 1 to 7 pick a leaderboard id, for example 5 gives leaderboard_one_plus and 7 gives
		 * leaderboard_four. Other codes are ignored, and nothing is sent while signed out.
		 */
		@Override
		public void submitScore(int _score, int leaderboard) {
			System.out.println("in submit score");
		    if (getSignedIn()) {
			switch(leaderboard) {
			    case 1://INTRO
				    aHelper.getGamesClient().submitScore(getString(R.string.leaderboard_intro), _score);  
				break;
			
			    case 2:
				    aHelper.getGamesClient().submitScore(getString(R.string.leaderboard_one), _score);  
			    break;
			
			    case 3:
		    	    aHelper.getGamesClient().submitScore(getString(R.string.leaderboard_two), _score);  
				break;
				
			    case 4://INTRO PLUS
				    aHelper.getGamesClient().submitScore(getString(R.string.leaderboard_intro_plus), _score);  
				break;
			
			    case 5:
				    aHelper.getGamesClient().submitScore(getString(R.string.leaderboard_one_plus), _score);  
			    break;
			
			    case 6:
		    	    aHelper.getGamesClient().submitScore(getString(R.string.leaderboard_two_plus), _score);  
				break;	
				
			    case 7:
		    	    aHelper.getGamesClient().submitScore(getString(R.string.leaderboard_four), _score);  
			    break;
			
			    default:
					break;
			}
		    }
		}

		@Override
		public void getScores(int leaderboard) {
	        // Here leaderboard is a string resource id passed to getString, not one of the 1 to 7
	        // codes. Unlike the methods around it, it opens the screen without checking sign-in.
	        startActivityForResult(aHelper.getGamesClient().getLeaderboardIntent(getString(leaderboard)), 105);    
		}
		
		@Override
		public void getLeaderboards() {
		   // When signed out this only starts sign-in, so the caller must ask again after sign-in
		   // succeeds to see the screen.
		   if (getSignedIn()) {
               startActivityForResult(aHelper.getGamesClient().getAllLeaderboardsIntent(), 105);
           } else {
        	   Login();
           }			
		}
		
		@Override
		public void getAchievements() {
		   if (getSignedIn()) {
		       startActivityForResult(aHelper.getGamesClient().getAchievementsIntent(), 105);
		   } else {
			   Login();
		   }
		}
	
		@Override
		public void getScoresData() {
			    // time span and collection passed as raw variant values
			    aHelper.getGamesClient().loadPlayerCenteredScores(theLeaderboardListener, getString(R.string.leaderboard_intro), 1, 1, 25);
		}


		@Override
		public void onCreate(Bundle savedInstanceState) {
			// uiHelper is created before anything else can pass lifecycle calls to it.
			// requestWindowFeature must run before setContentView, which comes last.
			super.onCreate(savedInstanceState);
	        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();

		    uiHelper = new UiLifecycleHelper(this, null);
		    uiHelper.onCreate(savedInstanceState);
			RelativeLayout layout = new RelativeLayout(this);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
	        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	        
	        // initializeForView builds the libGDX view for the DEMON game with the default
	        // configuration.
	        View gameView = initializeForView(new DEMON(this, this), cfg);
            
	        // GameHelper setup runs only after the game view exists, and its onStart call comes
	        // from this activity's onStart.
	        aHelper.setup(this);
		   
	        adView = new AdView(getApplicationContext());
	        adView.setAdSize(AdSize.SMART_BANNER);
	        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");	   
		    adRequest = new AdRequest.Builder()
		        		.addTestDevice("4A0B1BFE7F9230FD67DD8AC5A4743304")
		        		.addTestDevice("0D37535D07D180A2BB14E07438C9DE53")
		        		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		        .build();
		    // The banner starts loading at once. The interstitial only gets its unit id here and
		    // is first loaded by displayInterstitial.
		    adView.loadAd(adRequest);
		    adView.setBackgroundColor(Color.TRANSPARENT);
		    interstitial = new InterstitialAd(this);
		    interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
	        
			// The game view is added first and the banner second, so the banner draws on top of
			// the game at the top-left corner.
			layout.addView(gameView);
	        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
	        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
	        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
	        layout.addView(adView, params);
	        adView.setVisibility(View.VISIBLE);
	        
	        setContentView(layout);
        }

		/**
		 * The no-argument variant does nothing, so only getScores(int) opens a screen.
		 */
		@Override
		public void getScores() {			
		}	
	
	    /* 
	     * Shows the Facebook feed dialog.
	     * A completed post unlocks the GRAVEYARD level.
	     */
	    public void showFeedDialog(Context context) {
	        // A post counts only when there is no error and post_id is present. No post_id, or a
	        // canceled-operation exception, shows "Unlock cancelled", and any other error shows
	        // "Error posting story".
	        Bundle params = new Bundle();
	        params.putString("name", "sir DEMON");
	        params.putString("caption", "\"Quite.\"");
	        params.putString("description", "Check out this classy arcade game that will challenge your reflexes quite a bit!");
	        params.putString("link", "http://play.google.com/store/apps/details?id=com.example.sirdemon.game");
	        params.putString("picture", "http://assets.example/sirdemon/media/sirdemon_icon_512px.png");

	        WebDialog feedDialog = (
	                new WebDialog.FeedDialogBuilder(context,
	                    Session.getActiveSession(),
	                    params)).setOnCompleteListener(new WebDialog.OnCompleteListener() {

	                @Override
	                public void onComplete(Bundle values,
	                    FacebookException error) {

	                    if (error == null) {
	                        final String postId = values.getString("post_id");
	                        if (postId != null) {
			        	      Core.levels.get(6).unlock();
			        		  Core.game.google.unlockAchievement(4);
		        			  Toast.makeText(getApplicationContext(), "GRAVEYARD unlocked", Toast.LENGTH_SHORT).show();
	                        } else {
	                            // User clicked the Cancel button
	        	        	    Toast.makeText(getApplicationContext(), "Unlock cancelled", Toast.LENGTH_SHORT).show();
	                        }
	                    } else if (error instanceof FacebookOperationCanceledException) {
	                        // User clicked the "x" button
                	        Toast.makeText(getApplicationContext(), "Unlock cancelled", Toast.LENGTH_SHORT).show();
	                    } else {
	                        // Generic, ex: network error
                	        Toast.makeText(getApplicationContext(), "Error posting story", Toast.LENGTH_SHORT).show();
	                    }
	                }

	            }).build();
	        feedDialog.show();
	    }
	    
		@Override
		public void fbShare() {
		    // If the native share dialog can be presented it is used, and its result comes back
		    // through onActivityResult. Otherwise the web feed dialog from showFeedDialog is used.
		    if (FacebookDialog.canPresentShareDialog(getApplicationContext(), 
		            FacebookDialog.ShareDialogFeature.SHARE_DIALOG)) {
		    	Session.getActiveSession().close();
		    	if (Session.getActiveSession().isOpened()) {
		        FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(this)
		        .setLink("http://play.google.com/store/apps/details?id=com.example.sirdemon.game")
		        .build();
		    // Tracking the call lets uiHelper match the later onActivityResult data to this
		    // dialog, where the "post" gesture grants the unlock.
		    uiHelper.trackPendingDialogCall(shareDialog.present());
		    	} else {
		    		// openActiveSession with true may show Facebook login. The callback can fire
		    		// for several state changes, so the dialog is presented only once the session
		    		// reports open.
		    		Session.openActiveSession(this, true, new Session.StatusCallback() {

		                // callback when session changes state
		                @Override
		                public void call(Session session, SessionState state, Exception exception) {
			    			if (Session.getActiveSession().isOpened()) {
			            		FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(MainActivity.this)
			            		        .setLink("http://play.google.com/store/apps/details?id=com.example.sirdemon.game")
			            		        .build();
			            		    uiHelper.trackPendingDialogCall(shareDialog.present());
			    		    }		            
		                }
		            });
		    		
		    	}
		    } else {
		    	Session.getActiveSession().close();
		    	if (Session.getActiveSession().isOpened()) showFeedDialog(this);
		    	else {
		    		// Same pattern for the feed dialog: it is shown only from a callback in which
		    		// the active session is open.
		    		Session.openActiveSession(this, true, new Session.StatusCallback() {
		                @Override
		                public void call(Session session, SessionState state, Exception exception) {
			    			if (Session.getActiveSession().isOpened()) showFeedDialog(MainActivity.this);
		                }
		            });
		    	}
		    }
		}
}
