/*
 * Loads the game's fonts and two texture atlases, builds sprites from them, and draws each frame
 * with libGDX. The constructor queues the asset loads. The caller polls checkAssetLoader every
 * frame: while loading it shows placeholder text, and once textures and sound are ready it builds
 * sprites in loadAssetsFinalize and calls Core.init. After that, drawBg, draw(Face),
 * draw(ArrayList), draw(Bullet) and draw(Alert) read positions and animation values from the Core,
 * Face and BlockLauncher statics. They reuse the same sprites, fonts and batches, changing colour,
 * scale and blend mode as they go. Text goes through fontRenderer and its own camera; sprites and
 * shapes go through batch and sr, which share the world camera.
 */
package com.cyberix.sirdemon.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;
import com.cyberix.sirdemon.game.buttons.Button;
import com.cyberix.sirdemon.game.util.Alert;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;

/**
 * A single renderer owns all the textures, fonts and batches. Sprites are shared across draw
 * calls, so any colour or scale a method sets stays on the sprite until something else changes it.
 */
public class Renderer {

    /**
     * These public sprites are null until loadAssetsFinalize runs. Block code outside this class
     * can reach them as blockCommon and friends.
     */
    public Sprite blockCommon, blockCollectible;
    private Sprite eyeGlow, blockGlow, bullet, flash;
    public Sprite blockCollectibleBig;
    public Sprite blockSpecial;
    public Sprite blockCommonUnder;
    private Sprite bgPlate;
    private Sprite moustache;
    private Sprite tapMarker, tapMarkerCircle, tapMarkerLocked;
    private BitmapFont visitor32;
    private BitmapFont visitor52;
    private BitmapFont visitor26;
    private BitmapFont visitor128;

    private Sprite buttonBack;
    private Sprite bubbleArrow;


    private Sprite buttonNext;
    private Sprite buttonLeaderboards ;
    private Sprite logo;
    private Sprite credits;

    private Sprite shareIcon;
    private Sprite iconsBackdrop;
    private Sprite infoIcon;
    private Sprite leaderboardsIcon;

    private Sprite fbIcon;
    private Sprite gamepadIcon;

    private Sprite achievementsIcon;
    private Sprite buttonSignOut;
    private Sprite buttonSignIn;
    private Sprite soundOffIcon;
    private Sprite shield;
    private TextureAtlas bg;
    public TextureAtlas sprites;

    private Sprite touchL;
    private Sprite touchR;

    private Sprite soundOnIcon;

    /**
     * Set true on the first poll that finds every texture and sound asset loaded. It stays true
     * after loadTex clears spritesLoaded.
     */
    private boolean assetsReady = false;
    /**
     * Makes loadAssetsFinalize and Core.init run once per load cycle. loadTex sets it back to
     * false so they run again.
     */
    private boolean spritesLoaded=false;

    public AssetManager assets = new AssetManager();

    /**
     * Both formats are rebuilt in the constructor with a '.' decimal separator, so the text they
     * produce does not depend on the device locale.
     */
    private DecimalFormat tf= new DecimalFormat("00.1"),tfCombo;

    private ShapeRenderer sr;
    private SpriteBatch batch;
    /**
     * A separate batch for text, so fonts can use their own projection (setFontCamera) independent
     * of the world camera used by batch and sr.
     */
    private SpriteBatch fontRenderer;

    /**
     * Loads visitor32 synchronously so checkAssetLoader can draw loading text before the
     * AssetManager has finished. Every other font and atlas is only queued here.
     */
    public Renderer()
    {
        DecimalFormatSymbols dfs=new DecimalFormatSymbols();
        dfs.setDecimalSeparator('.');

        tfCombo= new DecimalFormat("00",dfs);
        tf= new DecimalFormat("00.0",dfs);

        sr=new ShapeRenderer();
        batch=new SpriteBatch();
        fontRenderer= new SpriteBatch();




        visitor32 = new BitmapFont(Gdx.files.internal("data/fonts/visitor32.fnt"), false);

        assets.load("data/fonts/visitor26.fnt", BitmapFont.class);
        assets.load("data/fonts/visitor52.fnt", BitmapFont.class);
        assets.load("data/fonts/visitor128.fnt", BitmapFont.class);

        TextureAtlasLoader.TextureAtlasParameter param = new TextureAtlasLoader.TextureAtlasParameter();
        // With flip set, the atlas regions are flipped vertically on load. Each sprite created
        // from bg or sprites inherits that orientation.
        param.flip = true;
        assets.load("data/tex/demonteeth.pack", TextureAtlas.class, param);
        assets.load("data/tex/sprites.pack", TextureAtlas.class, param);
    }

    /**
     * Queues the same five assets again and clears spritesLoaded. The next poll that finds
     * everything loaded therefore rebuilds the sprites and reruns Core.init. One poll happens
     * right away.
     */
    public void loadTex()
    {
        assets.load("data/fonts/visitor26.fnt", BitmapFont.class);
        assets.load("data/fonts/visitor52.fnt", BitmapFont.class);
        assets.load("data/fonts/visitor128.fnt", BitmapFont.class);

        TextureAtlasLoader.TextureAtlasParameter param = new TextureAtlasLoader.TextureAtlasParameter();
        param.flip = true;
        assets.load("data/tex/demonteeth.pack", TextureAtlas.class, param);
        assets.load("data/tex/sprites.pack", TextureAtlas.class, param);

        spritesLoaded= false;
        checkAssetLoader();
    }

    /**
     * Must be called once per frame until it returns true. assets.update() advances loading by one
     * step and returns true only when the queue is empty. The sound manager is polled only after
     * that, because of short-circuit evaluation. Example: early frames draw "SIR DEMON" and the
     * loading line and return false. On the first frame both report done, sprites are built,
     * Core.init runs and true is returned. Later frames return true without rebuilding anything.
     */
    public boolean checkAssetLoader()
    {
        if(assets.update() && Core.soundManager.checkAssetLoader())
        {
            if(!spritesLoaded)
            {
                loadAssetsFinalize();
                Core.init();
            }

            assetsReady=true;

        }
        else
        {
            // The y values here are measured from the top of the virtual screen, and this relies
            // on fontRenderer already having a camera.
            drawCenteredText("SIR DEMON", 360, visitor32);
            drawCenteredText("QUITE LOADING STUFF", 440, visitor32);
        }

        return spritesLoaded;
    }

    /**
     * Fetches the loaded fonts and atlases and cuts every named sprite out of them. It needs every
     * asset queued in the constructor or loadTex to be fully loaded, or assets.get fails.
     */
    public void loadAssetsFinalize()
    {
        visitor26= assets.get("data/fonts/visitor26.fnt", BitmapFont.class);
        visitor52= assets.get("data/fonts/visitor52.fnt", BitmapFont.class);
        visitor128= assets.get("data/fonts/visitor128.fnt", BitmapFont.class);

        bg = assets.get("data/tex/demonteeth.pack", TextureAtlas.class);
        sprites = assets.get("data/tex/sprites.pack", TextureAtlas.class);


        bgPlate = bg.createSprite("bgPlate");
        credits = bg.createSprite("credits");


        // load game textures

        tapMarker=sprites.createSprite("tap");
        tapMarkerLocked=sprites.createSprite("tapLocked");
        tapMarkerCircle=sprites.createSprite("tapCircle");
        touchL=sprites.createSprite("touchL");
        touchR=sprites.createSprite("touchR");


        shield=sprites.createSprite("shield");
        // Centring the origin makes setScale and rotation act around the sprite's middle, not its
        // corner. The same applies to the other centred origins below.
        shield.setOrigin(shield.getWidth()/2.0f, shield.getHeight()/2.0f);

        blockCommon=sprites.createSprite("blockGold1");
        blockCommonUnder=sprites.createSprite("blockGoldUnder");
        blockCollectible=sprites.createSprite("collectible");
        blockCollectible.setOrigin(blockCollectible.getWidth()/2.0f, blockCollectible.getHeight()/2.0f);
        blockCollectibleBig=sprites.createSprite("collectibleBig");
        blockCollectibleBig.setOrigin(blockCollectibleBig.getWidth()/2.0f, blockCollectibleBig.getHeight()/2.0f);
        blockSpecial=sprites.createSprite("mysteryBlock");
        blockSpecial.setOrigin(blockSpecial.getWidth()/2.0f, blockSpecial.getHeight()/2.0f);
        bullet=sprites.createSprite("bullet");
        bullet.setOrigin(bullet.getWidth()/2.0f, bullet.getHeight()/2.0f);
        blockGlow=sprites.createSprite("glowGold");
        eyeGlow=sprites.createSprite("glowEye");
        flash=sprites.createSprite("glowCollectible");

        eyeGlow.setOrigin(eyeGlow.getWidth()/2.0f, eyeGlow.getHeight()/2.0f);
        blockGlow.setOrigin(blockGlow.getWidth()/2.0f, blockGlow.getHeight()/2.0f);

        buttonBack= sprites.createSprite("backButton");
        // Back and next share one region. Only buttonBack is flipped horizontally, so the two
        // buttons are mirror images.
        buttonNext= sprites.createSprite("backButton");
        buttonBack.flip(true, false);

        buttonLeaderboards= sprites.createSprite("showLeaderboards");
        buttonSignIn= sprites.createSprite("signIn");
        buttonSignOut= sprites.createSprite("signOut");

        iconsBackdrop=sprites.createSprite("iconsBackdrop");
        // Pins the backdrop against the top of the virtual screen at x=17.
        iconsBackdrop.setPosition(17, DEMON.VIRTUAL_HEIGHT-iconsBackdrop.getHeight());

        fbIcon=sprites.createSprite("fb");
        shareIcon= sprites.createSprite("share");
        gamepadIcon= sprites.createSprite("gamepad");
        achievementsIcon= sprites.createSprite("achievements");
        leaderboardsIcon= sprites.createSprite("leaderboards");
        infoIcon= sprites.createSprite("info");
        soundOnIcon= sprites.createSprite("soundOn");
        soundOffIcon= sprites.createSprite("soundOff");

        moustache=sprites.createSprite("moustache");
        // The origin sits 10 units in from the sprite's edge, not at its centre, so setScale in
        // draw(Face) grows the moustache away from that edge.
        moustache.setOrigin(moustache.getWidth()/2.0f, 10.0f);
        bubbleArrow=sprites.createSprite("arrow");

        tapMarker.setOrigin(tapMarker.getWidth()/2.0f, tapMarker.getHeight()/2.0f);
        tapMarkerLocked.setOrigin(tapMarkerLocked.getWidth()/2.0f, tapMarkerLocked.getHeight()/2.0f);
        tapMarkerCircle.setOrigin(tapMarkerCircle.getWidth()/2.0f, tapMarkerCircle.getHeight()/2.0f);

        // The size check means a second finalize after loadTex leaves the list at five eye layers
        // instead of adding a duplicate set.
        if(eyeColors.size()==0)
        {
            eyeColors.add(sprites.createSprite("eye0"));
            eyeColors.add(sprites.createSprite("eye1"));
            eyeColors.add(sprites.createSprite("eye2"));
            eyeColors.add(sprites.createSprite("eye3"));
            eyeColors.add(sprites.createSprite("eye4"));
        }

        logo = sprites.createSprite("logo");

        bgPlate.setPosition(0,0);


        spritesLoaded= true;
    }

    /**
     * Gives sr and batch the world camera. Font drawing uses setFontCamera instead.
     */
    public void setCamera(Camera c)
    {
        sr.setProjectionMatrix(c.combined);
        batch.setProjectionMatrix(c.combined);
    }

    private GlyphLayout layout = new GlyphLayout();

    /**
     * The size of s in font. The one layout is reused, so it is read before the next call.
     */
    private GlyphLayout bounds(BitmapFont font, String s)
    {
        layout.setText(font, s);
        return layout;
    }

    public void setFontCamera(Camera fontCam) {
        fontRenderer.setProjectionMatrix(fontCam.combined);
    }

    /**
     * Centres the number on x=240 at a fixed y of 400 in the font camera's space. It uses whatever
     * colour visitor128 was last given.
     */
    public void drawTime(double time)
    {
        fontRenderer.begin();
        visitor128.draw(fontRenderer, String.valueOf(time), 240-bounds(visitor128, String.valueOf(time)).width/2, 400);
        fontRenderer.end();
    }
    public void drawTime(String time)
    {
        fontRenderer.begin();
        visitor128.setColor(1, 0, 0, 0.2f);
        // font.draw treats y as the top of the text, so adding half the layout height puts the
        // text's vertical middle at 400.
        visitor128.draw(fontRenderer, time, 240-bounds(visitor128, time).width/2, 400+bounds(visitor128, time).height/2);
        fontRenderer.end();
    }
    /**
     * c.x is the combo count and c.y its fade. Example: x=7, y=5 draws a red "07" at alpha 0.5.
     */
    public void drawCombo(GameObject c)
    {
        fontRenderer.begin();
        String combo=String.valueOf(tfCombo.format(c.x));
        visitor128.setColor(1, 0, 0, c.y/10f);
        visitor128.draw(fontRenderer, combo, 240-bounds(visitor128, combo).width/2, 400+bounds(visitor128, combo).height/2);
        fontRenderer.end();
    }

    public void drawMsg(String s)
    {
        fontRenderer.begin();
        visitor52.setColor(1, 0, 0, Core.face.bgMsg.scale);
        // The net y is 330 plus half the text height, which puts the message below the combo
        // number drawn at 400.
        visitor52.draw(fontRenderer, s, 240-bounds(visitor52, s).width/2, 400+0+bounds(visitor52, s).height/2-70);
        fontRenderer.end();
    }

    /**
     * x is the horizontal centre. y is measured downward from the top and converted to libGDX's
     * upward y with VIRTUAL_HEIGHT - y. Example: a 40-unit-tall label at y=100 has its top at
     * VIRTUAL_HEIGHT-80, so its middle sits 100 units below the top edge.
     */
    public void drawText(String s, int x, int y, BitmapFont font)
    {
        fontRenderer.begin();
        GlyphLayout b=bounds(font, s);
        font.draw(fontRenderer, s, x-b.width/2, DEMON.VIRTUAL_HEIGHT - y + b.height / 2);
        fontRenderer.end();
    }
    /**
     * Like drawText, but x is fixed at 240, the horizontal centre used throughout this renderer.
     */
    public void drawCenteredText(String s, int y, BitmapFont font)
    {
        fontRenderer.begin();
        GlyphLayout b=bounds(font, s);
        font.draw(fontRenderer, s, 240-b.width/2, DEMON.VIRTUAL_HEIGHT - y + b.height / 2);
        fontRenderer.end();
    }

    public void drawCenteredText(String s, int y, BitmapFont font, int align)
    {
        fontRenderer.begin();
        GlyphLayout b=bounds(font, s);
        // Lays the text out across the full virtual width, with alignment done by the font rather
        // than by subtracting half the width. Wrapping is off, so long strings overflow rather
        // than break.
        font.draw(fontRenderer, s, 0, DEMON.VIRTUAL_HEIGHT - y + b.height / 2, DEMON.VIRTUAL_WIDTH, align, false);
        fontRenderer.end();
    }

    public void drawScore(GameObject s)
    {
        fontRenderer.begin();
        String sc=String.valueOf(s.x);
        sc="SCORE:"+sc;
        visitor32.setColor(1, 0, 0, s.y/10f);
        // The score line sits 85 units above the combo's 400 line. Alpha follows s.y the same way
        // as drawCombo.
        visitor32.draw(fontRenderer, sc, 240-bounds(visitor32, sc).width/2, 400+bounds(visitor32, sc).height/2+85);
        fontRenderer.end();
    }

    /**
     * The caller must have batch begun. Ending and restarting it flushes the sprites queued so far
     * before each button is drawn. The method leaves batch begun, so the caller must still end it.
     * Inactive buttons draw nothing.
     */
    public void drawButton(Button b, Sprite sprite, float alpha)
    {
        if (!b.active) return;
        batch.end();
        batch.begin();
        sprite.setPosition(Math.round(b.x - sprite.getWidth() / 2), Math.round(b.y) - sprite.getHeight() / 2);
        sprite.setColor(1, 1, 1, alpha);
        // A pressed button is drawn at half the given alpha. Example: 0.7 becomes 0.35.
        if (b.pressed)sprite.setColor(1, 1, 1, alpha/2);

        sprite.draw(batch);
    }
    public void drawBg()
    {
        batch.begin();
        // A horizontal parallax shift taken from Core.x, in steps of 20 per 240 units away from
        // 240. Example: Core.x=480 gives 20, Core.x=240 gives 0, and Core.x=0 gives -20.
        int modx=Math.round(((Core.x-240)/240f*20));
        bgPlate.draw(batch);
        batch.end();
        // The fractional part is truncated. A scale of 3.8 draws rings 3, 2, 1 and 0.
        int lim=(int) Core.face.bgEffects.scale;

        int rStart=165;
        int gStart=20;
        int bStart=20;
        int xStart=20;
        int wBase=440;
        int hBase=680;
        int tBase=10;
        int wMod=5;




        int yBase=Core.face.topPlate.y+Core.face.plateHeight;
        int yBase2=Core.face.bottomPlate.y;


        sr.begin(ShapeRenderer.ShapeType.Filled);
        // Rings run from the innermost (i=lim) outward, so ring 0 is painted last and overlaps the
        // rest. Ring i is inset by 10*i on each side and shifted by modx*i/4 with integer
        // division. Example: modx=20, i=3 shifts 15 units. Red starts at 165 and drops 25 per ring
        // (ring 2 uses 115/255), while green and blue rise slightly.
        for(int i=lim;i>=0;i--)
        {
            int xBase=xStart-modx*i/4;
            sr.setColor((rStart-i*25)/255f, (gStart+i*1)/255f, (bStart+i*4)/255f, 1);
            // Each ring is four filled bars: a 10-unit top edge, a bottom edge, and 20-unit-wide
            // left and right sides spanning the frame height less 20 per ring.
            sr.rect(xBase+i*tBase-wMod,yBase-tBase+i*tBase, wBase-tBase*i*2+10, tBase);
            sr.rect(xBase+i*tBase-wMod,yBase2-i*tBase, wBase-tBase*i*2+10, tBase);
            sr.rect(xBase+i*tBase-wMod,yBase-tBase+i*tBase, 20, hBase-tBase*i*2);
            sr.rect(xBase+wBase-tBase*i-tBase-wMod,yBase-tBase+i*tBase, 20, hBase-tBase*i*2);
        }

        sr.end();

        // Text is drawn after sr.end, through fontRenderer, so the combo and the best-score
        // message sit on top of the rings.
        drawCombo(BlockLauncher.currentLevel.combo);
        if (BlockLauncher.currentLevel.newBest)drawMsg("NEW BEST");

    }

    public void draw(Alert a)
    {
        // Blending is enabled only for this shape pass so the dimming rectangle's alpha (0.8 of
        // the alert's scale) takes effect. It is disabled again before the text is drawn.
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        sr.begin(ShapeRenderer.ShapeType.Filled);
        sr.setColor(0.1f, 0.1f, 0.1f, a.scale * 0.8f);
        sr.rect(0, 0, DEMON.VIRTUAL_WIDTH, DEMON.VIRTUAL_HEIGHT);
        sr.end();
        Gdx.gl.glDisable(GL20.GL_BLEND);
        // Size 2 uses the 32-pixel font and size 1 the 52-pixel font. Any other size draws the
        // overlay with no message.
        switch (a.size) {
            case 2:
                visitor32.setColor(1, 1, 1, a.scale);
                drawCenteredText(a.message, 400, visitor32, Align.center);
                break;
            case 1:
                visitor52.setColor(1, 1, 1, a.scale);
                drawCenteredText(a.message, 400, visitor52, Align.center);
                break;
        }
        if (a.credits) {
            batch.begin();
            credits.setColor(1, 1, 1, a.scale*0.8f);
            credits.setPosition(0, 0);
            credits.draw(batch);
            batch.end();
        }
    }

    /**
     * Tuning values for how far the eye layers drift toward the bullet. They are used only in
     * draw(Face).
     */
    float eyePulseMultiplier=2f;
    int eyePulseDistance=800;
    float eyePulseDiv=50;

    /**
     * Scratch vectors reused on every frame. Their values are only meaningful within one
     * draw(Face) call.
     */
    Vector2 posR=new Vector2();
    Vector2 posL=new Vector2();
    Vector2 touch=new Vector2();
    Vector2 dir=new Vector2();
    Vector2 eyeL=new Vector2();
    Vector2 eyeR=new Vector2();
    /**
     * The eye layer index for the loop in draw(Face). It is reset to zero before each use.
     */
    int i=0;

    /**
     * The five eye layers in drawing order. A layer's index sets how far it drifts, so layer 0
     * never moves and later layers move further.
     */
    ArrayList<Sprite> eyeColors= new ArrayList<Sprite>();

    public void draw(Face face)
    {
        // Floating messages are drawn first through fontRenderer, so everything drawn afterwards
        // covers them.
        for(GameObject g:BlockLauncher.messages)
        {
            visitor32.setColor(1, 1, 1, g.scale);
            drawCenteredText(g.label, g.y, visitor32);
        }

        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);


        sr.begin(ShapeRenderer.ShapeType.Filled);
        // A full-screen white wash whose alpha is the face's flash scale. At 0 it shows nothing.
        sr.setColor(1, 1, 1, Core.face.flash.scale);
        sr.rect(0, 0, DEMON.VIRTUAL_WIDTH, DEMON.VIRTUAL_HEIGHT);

        sr.setColor(0, 0, 0, 1);
        sr.rect(0, 0, 20, DEMON.VIRTUAL_HEIGHT);
        sr.rect(DEMON.VIRTUAL_WIDTH-20, 0, 20, DEMON.VIRTUAL_HEIGHT);
        sr.setColor(0xb9 / 255f, 0x00 / 255f, 0x00 / 255f, 1);
        // Red inner side strips run from the bottom of the top plate for 680 units.
        sr.rect(20, face.topPlate.y + face.plateHeight, 20, 800 - 120);
        sr.rect(DEMON.VIRTUAL_WIDTH-40, face.topPlate.y + face.plateHeight, 20, 800 - 120);

        sr.setColor(0, 0, 0, 1);
        // Black top and bottom plates, each with a 20-unit red lip on the side that faces the play
        // area.
        sr.rect(0,face.topPlate.y,DEMON.VIRTUAL_WIDTH,face.plateHeight);
        sr.rect(0,face.bottomPlate.y,DEMON.VIRTUAL_WIDTH,face.plateHeight);
        sr.setColor(0xb9/255f, 0, 0, 1);
        sr.rect(20,face.topPlate.y+face.plateHeight-20,DEMON.VIRTUAL_WIDTH-40,20);
        sr.rect(20,face.bottomPlate.y,DEMON.VIRTUAL_WIDTH-40,20);
        sr.end();
        Gdx.gl.glDisable(GL20.GL_BLEND);
        // position eyes

        batch.begin();

        posR.set(420, face.getEyeY()+50);
        posL.set(60, face.getEyeY()+50);

        touch.set(Core.bullet.x, Core.bullet.y);

        i=0;
        for(Sprite s: eyeColors)
        {
            if(Core.face.open)
            {
                // Offsets a layer toward the bullet by i * multiplier * pulse.x / div, scaled up
                // by distance. Example: layer 2, pulse.x=50, bullet 400 units away gives
                // 2*2*50/50*(1+400/800) = 6 units.
                dir.set(touch).sub(posR).nor().scl(i* eyePulseMultiplier * BlockLauncher.pulse.x / eyePulseDiv * (1 + posR.dst(touch) / eyePulseDistance));

                eyeR.set(posR).add(dir);

                dir.set(touch).sub(posL).nor().scl(i* eyePulseMultiplier * BlockLauncher.pulse.x / eyePulseDiv * (1f + posL.dst(touch) / eyePulseDistance));

                eyeL.set(posL).add(dir);
            }
            else
            {
                eyeR.set(posR);
                eyeL.set(posL);
            }
            s.setPosition(eyeR.x-s.getWidth()/2, eyeR.y-s.getHeight()/2);
            s.draw(batch);

            s.setPosition(eyeL.x-s.getWidth()/2, eyeL.y-s.getHeight()/2);
            s.draw(batch);
            i++;
        }
        batch.end();

        sr.begin(ShapeRenderer.ShapeType.Filled);
        sr.setColor(Color.BLACK);
        // Eyelids are black bars that start at the eye line and reach 50 units at
        // eyeLidInfo.y=100. The second pair uses negative heights, so it grows down from eyeY+100
        // and meets the first pair.
        sr.rect(0, face.getEyeY(), 150, 50*(Core.face.eyeLidInfo.y/100f));
        sr.rect(350, face.getEyeY(), 150, 50*(Core.face.eyeLidInfo.y/100f));

        sr.rect(0, face.getEyeY()+100, 150, -50*(Core.face.eyeLidInfo.y/100f));
        sr.rect(350, face.getEyeY()+100, 150, -50*(Core.face.eyeLidInfo.y/100f));

        sr.end();

        batch.begin();
        // Additive blending makes the glow brighten what is under it. Its alpha falls to 0 as the
        // lids close at 100, and its scale follows the pulse.
        batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
        // draw eye glow
        eyeGlow.setScale(BlockLauncher.pulse.x/100f);
        eyeGlow.setColor(1, 1, 1, 1-Core.face.eyeLidInfo.y/100f);

        eyeGlow.setPosition(posR.x-eyeGlow.getWidth()/2, posR.y-eyeGlow.getHeight()/2);
        eyeGlow.draw(batch);
        eyeGlow.setPosition(posL.x-eyeGlow.getWidth()/2, posL.y-eyeGlow.getHeight()/2);
        eyeGlow.draw(batch);
        batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);


        if (face.getMode()==face.MAIN_MENU||face.getMode()==face.GAME_OVER)
        {
            // Logo alpha is the circle scale squared over 200. Example: a scale of 10 gives 0.5.
            logo.setColor(1, 0, 0, Core.face.tapMarkerCircle.scale * Core.face.tapMarkerCircle.scale / 200);
            logo.setPosition(Core.face.logo.x - logo.getWidth() / 2,
                    Core.face.logo.y - logo.getHeight() / 2);
            logo.draw(batch);
            iconsBackdrop.setColor(1, 1, 1, Core.face.logo.scale);
            bubbleArrow.setColor(1, 1, 1, Core.face.logo.scale);

            bubbleArrow.flip(false, true);
            bubbleArrow.setPosition(Core.face.topBubble.x - bubbleArrow.getWidth() / 2,
                    Core.face.topBubble.y + Core.face.topBubble.h / 2);
            bubbleArrow.flip(false, true);
            bubbleArrow.setPosition(Core.face.bottomBubble.x - bubbleArrow.getWidth() / 2,
                    Core.face.bottomBubble.y - Core.face.bottomBubble.h / 2 - bubbleArrow.getHeight());
        } else
        if (face.getMode()==face.GAME)
        {
            logo.setColor(1, 0, 0, Core.face.tapMarkerCircle.scale * Core.face.tapMarkerCircle.scale / 200);
            logo.setPosition(Core.face.logo.x - logo.getWidth() / 2,
                    Core.face.logo.y - logo.getHeight() / 2);
            logo.draw(batch);
            bubbleArrow.setColor(1, 1, 1, Core.face.logo.scale);

            bubbleArrow.flip(false, true);
            bubbleArrow.setPosition(Core.face.topBubble.x - bubbleArrow.getWidth() / 2,
                    Core.face.topBubble.y + Core.face.topBubble.h / 2);
            bubbleArrow.flip(false, true);
        }

        // Example: a moustache scale of 100 draws the sprite at 0.2+0.25=0.45.
        moustache.setScale(0.2f+Core.face.moustache.scale*0.0025f);
        moustache.setPosition(240-moustache.getWidth()/2, Core.face.topPlate.y+Core.face.plateHeight-60);
        moustache.draw(batch);

        // A locked level shows the locked marker in place of the normal tap marker. Both follow
        // the bullet's position plus its offset.
        if (BlockLauncher.currentLevel.locked) {
            tapMarkerLocked.setPosition(Core.bullet.x - tapMarkerLocked.getWidth() / 2, Core.bullet.y + Core.bullet.offset - tapMarkerLocked.getHeight() / 2);
            tapMarkerLocked.setColor(1, 1, 1, Core.face.tapMarker.scale / 10);
            tapMarkerLocked.draw(batch);
        }
        else {
            tapMarker.setPosition(Core.bullet.x - tapMarker.getWidth() / 2, Core.bullet.y + Core.bullet.offset - tapMarker.getHeight() / 2);
            tapMarker.setColor(1, 1, 1, Core.face.tapMarker.scale / 10);
            tapMarker.draw(batch);
        }

        tapMarkerCircle.setPosition(Core.bullet.x-tapMarkerCircle.getWidth()/2, Core.bullet.y+Core.bullet.offset-tapMarkerCircle.getHeight()/2);
        tapMarkerCircle.setColor(1,1,1, Core.face.tapMarkerCircle.scale/10);
        // The circle's scale and alpha share one value. Example: a scale of 5 draws it at half
        // size and half opacity.
        tapMarkerCircle.setScale(Core.face.tapMarkerCircle.scale/10);
        tapMarkerCircle.draw(batch);


        if(!BlockLauncher.currentLevel.locked)
        {
            touchR.setColor(1,1,1,Core.face.tapMarker.scale/10);
            touchL.setColor(1,1,1,Core.face.tapMarker.scale/10);
            // The touch hints sit 80 units either side of the bullet plus up to 60 more as the
            // circle grows. Example: a circle scale of 10 puts them 140 units out.
            touchR.setPosition(Core.bullet.x-touchR.getWidth()/2+80+60*Core.face.tapMarkerCircle.scale/10, Core.bullet.y + Core.bullet.offset - touchR.getHeight() / 2);
            touchL.setPosition(Core.bullet.x-touchL.getWidth()/2-80-60*Core.face.tapMarkerCircle.scale/10, Core.bullet.y + Core.bullet.offset - touchL.getHeight() / 2);
            touchR.draw(batch);
            touchL.draw(batch);
        }


        // Back-to-menu and previous-level share the back sprite, so both appear mirrored relative
        // to next.
        drawButton(Core.backToMenu,buttonBack,Core.face.logo.scale*0.7f);
        drawButton(Core.prevLevel,buttonBack,Core.face.logo.scale*0.7f);
        drawButton(Core.nextLevel,buttonNext,Core.face.logo.scale*0.7f);

        drawButton(Core.showLeaderBoards,leaderboardsIcon,Core.face.logo.scale*0.7f);
        drawButton(Core.showAchievements,achievementsIcon,Core.face.logo.scale*0.7f);
        drawButton(Core.share,shareIcon,Core.face.logo.scale);
        drawButton(Core.info,infoIcon,Core.face.logo.scale*0.7f);
        if (!Core.muted)drawButton(Core.sound, soundOnIcon, Core.face.logo.scale * 0.7f);
        else drawButton(Core.sound, soundOffIcon, Core.face.logo.scale * 0.7f);

        // Closes the batch that drawButton left begun.
        batch.end();

        // Labels are drawn with drawText, so their y is measured from the top of the screen.
        for(GameObject g:BlockLauncher.texts)
        {
            visitor32.setColor(1, 1, 1, g.scale);
            drawText(g.label, g.x, g.y, visitor32);
        }


        if (face.getMode()==face.GAME_OVER)
        {

            Gdx.gl.glEnable(GL20.GL_BLEND);
            Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            sr.begin(ShapeRenderer.ShapeType.Filled);
            sr.setColor(0.117f, 0.019f, 0.113f,Core.face.logo.scale);
            sr.end();
            Gdx.gl.glDisable(GL20.GL_BLEND);

            visitor32.setColor(1, 1, 1, Core.face.logo.scale/2);
            // Labels are drawn at half alpha, and the 52-pixel numbers under each label at full
            // alpha.
            drawCenteredText("LAST:", Core.face.bottomBubble.y -70, visitor32);
            drawCenteredText("BEST:", Core.face.bottomBubble.y +20, visitor32);
            drawCenteredText(Core.message, Core.face.topBubble.y + 70, visitor32, Align.center);
            visitor32.setColor(0, 0, 0, Core.face.logo.scale);
            visitor52.setColor(1, 1, 1, Core.face.logo.scale);
            drawCenteredText(Integer.toString(BlockLauncher.lastScore), Core.face.bottomBubble.y -30, visitor52);
            drawCenteredText(Integer.toString(BlockLauncher.currentLevel.getBestScore()), Core.face.bottomBubble.y +60, visitor52);
        } else
        if (face.getMode()==face.GAME)
        {
            visitor32.setColor(1, 1, 1, Core.face.logo.scale/2);

            Gdx.gl.glEnable(GL20.GL_BLEND);
            Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            sr.begin(ShapeRenderer.ShapeType.Filled);
            sr.setColor(0.117f, 0.019f, 0.113f, Core.face.logo.scale);
            sr.end();
            Gdx.gl.glDisable(GL20.GL_BLEND);


            visitor32.setColor(1, 1, 1, Core.face.logo.scale/2);
            visitor32.setColor(1, 1, 1, Core.face.logo.scale);
        }
        else
        if (face.getMode()==face.MAIN_MENU)
        {
            batch.begin();
            // The level's own menu sprite sits 80 units above the top bubble's y, centred on
            // x=240.
            BlockLauncher.currentLevel.menuBlockSprite.setColor(1, 1, 1, Core.face.logo.scale);
            BlockLauncher.currentLevel.menuBlockSprite.setPosition(240- BlockLauncher.currentLevel.menuBlockSprite.getWidth()/2, Core.face.topBubble.y-80);
            BlockLauncher.currentLevel.menuBlockSprite.draw(batch);
            batch.end();


            Gdx.gl.glEnable(GL20.GL_BLEND);
            Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

            sr.begin(ShapeRenderer.ShapeType.Filled);
            sr.setColor(0.117f, 0.019f, 0.113f, Core.face.logo.scale);
            sr.end();
            Gdx.gl.glDisable(GL20.GL_BLEND);
            visitor32.setColor(1, 1, 1, Core.face.logo.scale);
            drawCenteredText(BlockLauncher.currentLevel.name, Core.face.bottomBubble.y - 30, visitor32);

            visitor26.setColor(1, 1, 1, Core.face.logo.scale);
            // A locked level shows its locked message in dark red in place of the best score. The
            // other font colours are set to match.
            if (BlockLauncher.currentLevel.locked) {
                visitor32.setColor(0.753f, 0, 0, Core.face.logo.scale);
                drawCenteredText(BlockLauncher.currentLevel.lockedMessage, Core.face.topBubble.y + 30 + 20, visitor32, Align.center);
                visitor26.setColor(0.753f, 0, 0, Core.face.logo.scale);
                visitor52.setColor(0.753f, 0, 0, Core.face.logo.scale);

            } else {

                visitor32.setColor(1, 1, 1, Core.face.logo.scale / 2);

                drawCenteredText("BEST SCORE:", Core.face.topBubble.y + 30, visitor32);
                visitor52.setColor(1, 1, 1, Core.face.logo.scale);
                drawCenteredText(Integer.toString(BlockLauncher.currentLevel.getBestScore()), Core.face.topBubble.y + 30 + 40, visitor52);
            }
        }
    }

    /**
     * Reverses the caller's list in place before drawing, so each call flips the list's order as
     * seen by other code. The pass order is: under-sprites, then the blocks, then additive glows,
     * then flashes, so every glow lands on top of every block.
     */
    public void draw(ArrayList<Block> blocks)
    {
        Collections.reverse(blocks);

        batch.begin();

        for(Block b:blocks)
        {
            // Under-sprites shift vertically with height. Example: y=0 gives +20, y=400 gives 0,
            // and y=800 gives -20. Collectibles have no under-sprite.
            float offset=-20*((b.y-400)/400f);
        if(!b.collectible)
        {
            b.underSprite.setPosition(b.x-b.underSprite.getWidth()/2, b.y-b.underSprite.getHeight()/2+offset);
            b.underSprite.draw(batch);
        }
        }
        // draw blocks
        for(Block b: blocks)
        {
            if(b.collectible)
            {
                // Collectible value selects the sprite: 0 gives the mystery block, above 1 the big
                // collectible, and anything else the small one.
                if(b.value==0)
                {
                    blockSpecial.setPosition(b.x-blockSpecial.getWidth()/2, b.y-blockSpecial.getHeight()/2);
                    blockSpecial.draw(batch);
                }
                else
                if(b.value>1)
                {
                    blockCollectibleBig.setPosition(b.x - blockCollectibleBig.getWidth() / 2, b.y - blockCollectibleBig.getHeight() / 2);
                    blockCollectibleBig.draw(batch);
                }
                else
                {
                    // Resets scale because draw(Bullet) can leave this sprite's scale changed when
                    // debris uses it.
                    blockCollectible.setScale(1);
                    blockCollectible.setPosition(b.x - blockCollectible.getWidth() / 2, b.y - blockCollectible.getHeight() / 2);
                    blockCollectible.draw(batch);
                }
            }
            else
            {
                b.sprite.setPosition(b.x - b.sprite.getWidth() / 2, b.y - b.sprite.getHeight() / 2);
                b.sprite.draw(batch);
            }
        }


        batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);

        blockGlow.setScale(BlockLauncher.pulse.x/100f);
        // Sets the glow strength once per frame from pulse.x out of 100. The flashes loop below
        // overrides it, so it only holds for the per-block pass.
        flash.setColor(1, 1, 1, BlockLauncher.pulse.x / 100f);


        // draw block glow
        for(Block b: blocks)
        {
            if(b.collectible)
            {
                flash.setPosition(b.x-flash.getWidth()/2, b.y-flash.getHeight()/2);
                // Scale is reset for each collectible because the flashes loop, from the previous
                // frame, leaves the last flash's scale on this shared sprite.
                flash.setScale(1);
                flash.draw(batch);
            }
            else
            {
                blockGlow.setPosition(b.x-blockGlow.getWidth()/2, b.y-blockGlow.getHeight()/2);
                blockGlow.draw(batch);
            }
        }


        for(GameObject g:BlockLauncher.flashes)
        {
            flash.setColor(1, 1, 1, g.scale);
            flash.setScale(g.scale);
            flash.setPosition(g.x - flash.getWidth() / 2, g.y - flash.getHeight() / 2);
            flash.draw(batch);
        }

        // Restores normal alpha blending before ending, so the next batch user does not inherit
        // additive mode.
        batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        batch.end();
    }

    /**
     * Draws debris, then the bullet's trail and echoes, then the shield. The temporary scales on
     * shared sprites are reset to 1 before the method returns.
     */
    public void draw(Bullet b)
    {

        batch.begin();

        blockGlow.setScale(0.3f);
        flash.setScale(0.3f);


        for(Debris d: Core.debris)
        {
            // Debris can reuse sprites shared with the block drawing, so the origin is centred
            // here and the scale is put back to 1 at the end of each iteration.
            d.sprite.setOrigin(d.sprite.getWidth()/2, d.sprite.getHeight()/2);
            d.sprite.setScale(0.3f);
            d.sprite.setPosition(d.x-d.sprite.getWidth()/2, d.y-d.sprite.getHeight()/2);
            d.sprite.draw(batch);


            batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);

            // Compared by reference: debris using the shared collectible sprite gets no gold glow.
            if(d.sprite!=blockCollectible)
            {
                blockGlow.setPosition(d.x-blockGlow.getWidth()/2, d.y-blockGlow.getHeight()/2);
                blockGlow.draw(batch);
            }


            batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

            d.sprite.setScale(1);
        }

        flash.setScale(1);
        blockGlow.setScale(1);

        // The trail and the bullet are drawn only in these five states. The shield below is drawn in
        // every state.
        if(Core.STATE==Core.STATE_GAME||Core.STATE==Core.STATE_STARTING||Core.STATE==Core.STATE_RESTARTING
                ||Core.STATE==Core.STATE_SCORE_RESTARTING||Core.STATE==Core.STATE_GAMEOVER)
        {
            for(GameObject g: b.trail)
            {
                bullet.setPosition(g.x-bullet.getWidth()/2, g.y-bullet.getHeight()/2);
                bullet.setColor(0, 150/255f, 1, g.scale);
                bullet.draw(batch);
            }
            batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);

            bullet.setScale(0.75f);
            // Reads exactly 24 entries from pingas and 5 from envy, so those lists must hold at
            // least that many. Entries with zero alpha are skipped. Pingas echoes sit above or
            // below the bullet, offset by their scale. Envy echoes sit at x=240 plus their scale,
            // level with the bullet.
            for (int i = 0; i < 24; i++) {
                GameObject p=Core.face.pingas.get(i);
                if (p.alpha > 0) {
                    bullet.setColor(1, 0, 1, p.alpha * 0.7f);
                    bullet.setPosition(b.x - bullet.getWidth() / 2, b.y - bullet.getHeight() / 2 + p.scale);
                    bullet.draw(batch);
                }
            }

            for (int i = 0; i < 5; i++) {
                GameObject p=Core.face.envy.get(i);
                if (p.alpha > 0) {
                    bullet.setColor(0, 1, 0, p.alpha * 0.7f);
                    bullet.setPosition(240 + p.scale - bullet.getWidth() / 2, b.y - bullet.getHeight() / 2);
                    bullet.draw(batch);
                }
            }
            bullet.setScale(1);

            batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

            // The solid bullet is drawn last, with normal blending, so it sits on top of its trail
            // and echoes.
            bullet.setColor(0, 150/255f, 1, 1);
            bullet.setPosition(b.x-bullet.getWidth()/2, b.y-bullet.getHeight()/2);
            bullet.draw(batch);
        }
        batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);

        // The shield is drawn additively with its own alpha and scale from the face, even while
        // the bullet itself is hidden.
        shield.setColor(1, 1, 1, Core.face.shield.alpha);
        shield.setScale(Core.face.shield.scale);
        shield.setPosition(b.x-shield.getWidth()/2, b.y-shield.getHeight()/2);
        shield.draw(batch);
        batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        batch.end();


    }




}
