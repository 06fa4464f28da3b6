/*
 * Talks to the cocoslive HighScore service to post scores, check whether a player name is taken
 * and fetch leaderboard pages. It reports each outcome by writing status codes into fields of the
 * shared NinjaCanvas: menuIntMisc, menuSelIndex and menuMisc3. Every request passes a callback
 * that, on failure, retries by calling the same method again, and all of them share tryCounter as
 * the retry budget. Posting runs setupPost, then nameExists or Post, and Post chains into
 * PostLevelScore. Browsing runs initGetScores, setupScoreAndRank and UpdateScoreAndRank, which
 * hands off to getMyScores, while getTopScores builds a scrolling top-ten string.
 */
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

import jg.Resources;
import jg.social.highscore.cocoslive.HighScore;

import util.Flag;

public class HighScoreCL {

/**
 * Passed with SECRET_KEY to HighScore.configGame in the constructor.
 */
private final static String GAME_NAME = "GhostNinjaZombieBeatdown";
private final static String SECRET_KEY = "YOUR_COCOSLIVE_SECRET_KEY";

    Flag [] flags;
    boolean rankMode, removeUpdate;
    boolean oldRankMode;
    int oldListMode , oldLevel , oldDiffidx ;
    boolean showUpdate;
    int diffIdx;
    int listMode;
    int level ;
    int offset ;
    int currentOffset;
    int myLevelScore;
    public int myRanking;
    int myScore;
    /**
     * Retry count shared by every request path; most paths allow 10 retries before reporting
     * failure, so a path that doesn't reset it inherits whatever count the previous one left.
     */
    byte tryCounter =0;
    int postTimer;
    private Hashtable props , levelProps;
    private String myName;
    static final int maxEntries = 50; //max number of entries that the server might return
    StringBuffer scrollHighScores = new StringBuffer("") ;
    HighScore.Entry scoreEntry [] = null; //all the entries gathered
    String category;        //the actual category being fetched from server
    int time [] = { 4 , 3 , 2 , 1 };
    /**
     * Page index and pending page step; getMyScores adds pageInc to page and pageInc × 50 to
     * offset, then clears it, e.g. pageInc 1 at offset 100 fetches from 150.
     */
    int page = 0;
    byte pageInc = 0;

    NinjaCanvas canvas;
    Image leaderboard, loadScore, next50, prev50 ;
    public HighScoreCL(NinjaCanvas canvas, int multiRes){
        this.canvas = canvas;
        props = new Hashtable();
        levelProps = new Hashtable();
        HighScore.configGame(GAME_NAME, SECRET_KEY);

        // The four images are loaded only for multiRes 0, from one of two resource sets chosen by
        // canvas.sfx.isChinese(); otherwise they stay null.
        if(multiRes == 0){
            if (canvas.sfx.isChinese())
           {
              leaderboard   = Resources.getImage(17410);
              loadScore     = Resources.getImage(17413);
              next50        = Resources.getImage(17411);
              prev50        = Resources.getImage(17412);
           }
           else{
              leaderboard   = Resources.getImage(17416);
              loadScore     = Resources.getImage(17419);
              next50        = Resources.getImage(17417);
              prev50        = Resources.getImage(17418);
           }
        }
        tryCounter = 0;
    }
    
    

    /**
    * populate the Maps with the info for posting the total score and the level score.
    * @param score the total score to be posted
    * @param name the player name
    * @param difficulty specifies the difficulty level for which the score is being posted
    * @param curLevel the level for which the level score was achieved
    * @param levelScore the level score to be posted
    */
    public void setupPost(int score, String name, String difficulty, int curLevel, int levelScore){
        myLevelScore = levelScore;
        myName = name;
        myScore = score;
        // Caps the score at nine digits before posting.
        if(myScore > 999999999)
            myScore = 999999999;
        tryCounter = 0;
        props.clear();
         String tempLev = String.valueOf(curLevel);
        props.put("cc_category", "Total_Score");
            props.put("usr_difficulty", difficulty);
            props.put("usr_level", tempLev);

        levelProps.clear();
        // Per-level category, e.g. level 3 with difficulty "Hard" gives "Level3_Hard".
        levelProps.put("cc_category", "Level" + curLevel + "_"+difficulty);
        levelProps.put("usr_difficulty", difficulty);
            levelProps.put("usr_level", tempLev);
}

    public void Post(){
        HighScore.post(myScore, myName, props, new HighScore.Post() {
            public void postComplete(boolean updated, int ranking, int statusCode) {
               if(statusCode == 200){
                   // On success the rank is stored and saved, and tryCounter is reset so the level
                   // post gets its own 10 retries.
                   canvas.HSRanking = ranking;
               canvas.saveGame(3);
               tryCounter = 0;

                PostLevelScore();
               }
               else{
                 // Retries the total-score post up to 10 times after the first attempt, then
                 // reports failure with 6.
                 if(tryCounter < 10){
                 postTimer = 0;
                  Post();
                  tryCounter++;
                 }
                 else{
                    canvas.menuIntMisc = 6; //Try again
                 }
               }
            }
        });
    }

    public void PostLevelScore(){
        HighScore.post(myLevelScore, myName, levelProps, new HighScore.Post() {
        public void postComplete(boolean updated, int ranking, int statusCode) {
               if(statusCode == 200){
			// 5 signals that both the total and the level post succeeded.
			canvas.menuIntMisc = 5;
               }
               else{
                 // Uses the budget that Post reset on success.
                 if(tryCounter < 10){
                  PostLevelScore();
                  tryCounter++;
                 }
                 else{
                    canvas.menuIntMisc = 6; //Try again
                 }
               }
            }
        });
    }


    public void nameExists(int offset){
        currentOffset = offset;
        HighScore.get(4, offset, 50, "Total_Score", new HighScore.Get() {
            public void getComplete(HighScore.Entry[] entries, int statusCode) {
                if(statusCode == 200){
                    // Exact, case-sensitive match of the player name against each returned entry.
                    for(int i = 0; i < entries.length; i++){
                        if(entries[i].playername.equals(myName)){
                            canvas.menuIntMisc = 8; //name exists
                            break;
                        }
                    }
                    // Relies on menuIntMisc not already being 8 when the scan starts, or a free
                    // name would be reported as taken.
                    if(canvas.menuIntMisc != 8){
                        // A full page means more names may follow; starting from 0 the pages run
                        // 0, 50 … 400, so at most nine pages (450 names) are checked before the
                        // name counts as free.
                        if((entries.length >= 50) && (currentOffset <= 350)){
                            nameExists(currentOffset + 50);
                        }
                        else{
                            // A free name is saved as the canvas user name and the total score is
                            // posted straight away with a fresh retry budget.
                            canvas.menuIntMisc = 2; //name available
                            canvas.userName = myName;
                            canvas.saveGame(3);
                            tryCounter = 0;
                            Post();
                        }
                    }
                }
               else{
                 // A failed fetch retries the same offset; after 10 retries the counter is reset
                 // and 10 is reported.
                 if(tryCounter < 10){
                    nameExists(currentOffset);
                    tryCounter++;
                 }
                 else{
                    tryCounter = 0;
                    canvas.menuIntMisc = 10; //Try again
                 }
               }
            }
        });
    }

    void initGetScores(){
      showUpdate = true;
      pageInc = 0;
      page = 0;
      diffIdx = 0;
      level = 1;
      tryCounter = 0;
      scoreEntry = null;
       listMode = 0;
      offset = 0;
      rankMode = false;

    }
    
    
    /**
     * True when the list mode is unchanged and, for level lists (listMode not 0), level and
     * difficulty match too; for the total list only the mode counts, e.g. listMode 1 with level
     * changed from 2 to 3 gives false.
     */
    boolean isOldSetting(){
        if(oldListMode == listMode){
               if(listMode != 0){
                    if(oldLevel == level && oldDiffidx == diffIdx)
                        return true;
                    else 
                        return false;
               }       
               else return true;
        }else return false;
    }
    
    /**
     * Snapshot that isOldSetting compares against, taken on each successful fetch.
     */
    void saveSetting(){
      
            oldListMode = listMode;
            oldLevel = level;
            oldDiffidx = diffIdx;
       
    }

    /**
     * Fetches 50 entries of category from offset after applying any pending page step; category
     * must already be set by setupScoreAndRank, and the result goes to canvas.menuSelIndex as 1
     * for shown or 3 for failed.
     */
    void getMyScores(){
        // The scroll position is reset before the fetch and set again only if the player's row is
        // found.
        canvas.textIndex =0;
        canvas.pointerDragdy_add = 0;
        scoreEntry = null;
        page += pageInc;
        offset += (pageInc * 50);
        pageInc = 0;
                
            HighScore.get(4, offset, 50, category, new HighScore.Get() {
                public void getComplete(HighScore.Entry[] entries, int statusCode) {
                    if(statusCode == 200)
                    {
                        saveSetting();            
                        boolean foundPosition = false;
                        scoreEntry = entries;
                        flags = new Flag[entries.length];
                        for (int i = 0; i < entries.length; i++) {
                            flags[i] = getFlag(entries[i].country);
                            if(rankMode){
                                if(entries[i].playername.equals(myName)){
                                    // Scrolls so the player's row sits about six rows down: i 20
                                    // gives textIndex 14 and drag -210, i 3 clamps to 0, and i 49
                                    // clamps to 38 and -570. With no break, the last matching row
                                    // wins.
                                    canvas.textIndex = i - 6;
                                    if(canvas.textIndex < 0) 
                                        canvas.textIndex = 0; 
                                    else if(canvas.textIndex > 38) 
                                        canvas.textIndex = 38;    
                                    canvas.pointerDragdy_add = -canvas.textIndex * 15; 
                                    foundPosition = true;
                                }
                            }
                        }
                        // In rank mode on page 0, a missing player triggers a fetch of the next
                        // 50; page stays 0, so the search continues until the name is found, a
                        // page comes back empty or 10 tries pass.
                        if((foundPosition == false) && rankMode && (page == 0)){
                            if((tryCounter < 10) && (entries.length > 0)){
                                offset += 50;
                                getMyScores();
                                tryCounter++;
                            }
                            else{
                                tryCounter = 0;
                                canvas.menuSelIndex = 3;
                            }
                        }
                        else{
                            canvas.menuSelIndex = 1;
                            showUpdate = false;
                        }
                        saveSetting();            
                    }
                    else{
                      // pageInc is already 0 here, so the retry fetches the same offset.
                      if(tryCounter < 10){
                        getMyScores();
                        tryCounter++;
                      }
                      else{
                        tryCounter = 0;
                        canvas.menuSelIndex = 3;
                      }
                    }
                }
            });

    }

   /**
    * Chooses the category from listMode: 0 is the total list, otherwise the level list, e.g. level
    * 2 with diffIdx 1 gives "Level2_" plus canvas.diffString[1]. Here props holds only
    * cc_category.
    */
   public void setupScoreAndRank(int score){  
        myName = canvas.userName;
        myScore = score;
        if(myScore > 999999999)
            myScore = 999999999;
        tryCounter = 0;
        props.clear();

        if(listMode == 0)
          category = "Total_Score";
        else
          category = "Level" + level + "_"+ canvas.diffString[diffIdx];

        props.put("cc_category", category);
    }

    /**
     * Posts the score to the chosen category, then loads the page holding the returned rank.
     * tryCounter is not reset before getMyScores, so that fetch gets only the retries left over.
     */
    public void UpdateScoreAndRank(){      
            HighScore.post(myScore, myName, props, new HighScore.Post() {
                public void postComplete(boolean updated, int ranking, int statusCode) {
                   if(statusCode == 200){
                       // Rounds the 1-based rank down to its page of 50, e.g. ranking 123 gives
                       // offset 100 and ranking 50 offset 0.
                       offset = (ranking - 1) - ((ranking - 1) % 50);

                       // Only the total list updates the canvas rank.
                       if(listMode == 0)
                          canvas.HSRanking = ranking;

                    getMyScores();
                   }
                   else{
                     if(tryCounter < 10){
                      UpdateScoreAndRank();
                      tryCounter++;
                     }
                     else{
                        canvas.menuSelIndex = 3; //Try again
                     }
                   }
                }
            });
    }

    

    /**
     * Fetches the top 10 total scores from offset 0 and joins them as "1. name=score -  " pieces;
     * menuMisc3 -2 means the string is ready, and -3 means no entries or a failed fetch.
     */
    void getTopScores(){
        HighScore.get(4, 0, 10, "Total_Score", new HighScore.Get() {
            public void getComplete(HighScore.Entry[] entries, int statusCode) {
                if(statusCode == 200)
                {
                    for (int i = 0; i < entries.length; i++) {
                        scrollHighScores.append((i+1) + ". " + entries[i].playername + "=" + entries[i].score + " -  ");
                    }
                    if (scrollHighScores.length() != 0) {
                        canvas.scrollHighScores = "Top 10 Scores" + " - " + scrollHighScores.toString();
                        canvas.menuMisc3 = -2;
                    } else {
                        canvas.menuMisc3 = -3;
                    }
                }
               else{
                 // Retries only once, and only if tryCounter is still 0, since this method doesn't
                 // reset it.
                 if(tryCounter < 1){
                   getTopScores();
                   tryCounter++;
                 }
                 else{
                   canvas.menuMisc3 = -3;
                 }
               }
            }
        });
    }

    void cancel(){
        HighScore.cancel();
    }

    private Flag getFlag(String countryCode){
       
        return null;
    }
}
