/*
 * Connects the libGDX application to Core. It sets up a y-down game camera and a y-up text camera
 * over a 480x800 virtual screen, and each frame it polls touch, maps it into virtual coordinates
 * and calls Core.update and Core.draw. resize letterboxes the virtual screen and sets the input
 * scales that render uses. Platform calls for ads and sharing go to the request handler, and
 * sign-in goes to the Google interface.
 */
package com.cyberix.sirdemon.game;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;
import com.cyberix.sirdemon.game.util.GoogleInterface;
import com.cyberix.sirdemon.game.util.IActivityRequestHandler;

public class DEMON implements ApplicationListener, InputProcessor {

	public static final int VIRTUAL_WIDTH = 480;
	public static final int VIRTUAL_HEIGHT = 800;
	private static final float ASPECT_RATIO = (float) VIRTUAL_WIDTH / (float) VIRTUAL_HEIGHT;

	private IActivityRequestHandler myRequestHandler;
	public GoogleInterface google;

	// maps screen touch coordinates to virtual coordinates
	public static float INPUT_SCALEX = 1;
	public static float INPUT_SCALEY = 1;

	public OrthographicCamera camera;
	public OrthographicCamera fontCamera;
	public Rectangle viewport;
	public Core input;

	/**
	 * Constructors that omit the handler or the Google interface leave that field null. Core uses
	 * game.google in init and goToMainMenu, and the ad and share methods call the handler.
	 */
	public DEMON(IActivityRequestHandler handler) {
		myRequestHandler = handler;
	}

	public DEMON(GoogleInterface g) {
		google = g;
	}

	public DEMON(IActivityRequestHandler handler, GoogleInterface g) {
		myRequestHandler = handler;
		google = g;
	}

	public DEMON() {
	}

	public void fbShare() {
		myRequestHandler.fbShare();
	}

	public void share() {
		myRequestHandler.share();
	}

	@Override
	public void create() {

		camera = new OrthographicCamera(1, 1);
		// A y-down camera gives the game the same axis direction as touch input, which has y = 0
		// at the top.
		camera.setToOrtho(true, VIRTUAL_WIDTH, VIRTUAL_HEIGHT);
		camera.update();

		Core.create(this);

		fontCamera = new OrthographicCamera(1, 1);
		// The text camera keeps y pointing up.
		fontCamera.setToOrtho(false, VIRTUAL_WIDTH, VIRTUAL_HEIGHT);
		fontCamera.update();

		Core.restoreRenderer(camera, fontCamera);

		Gdx.input.setInputProcessor(this);
		Gdx.input.setCatchBackKey(true);

	}

	@Override
	public void dispose() {
	}

	@Override
	public void render() {
		// Input is polled here each frame; the InputProcessor callbacks below all return false.
		// viewport must already be set by resize.
		if (Gdx.input.isTouched()) {
			Core.touch = true;
			// Example on a 1080x1920 screen: the viewport is offset 60 px down and the scale is
			// 1/2.25, so a touch at (540, 960) maps to (240, 400), the virtual centre.
			Core.x = (int) (Gdx.input.getX() * INPUT_SCALEX - viewport.x * INPUT_SCALEX);
			Core.y = (int) (Gdx.input.getY() * INPUT_SCALEY - viewport.y * INPUT_SCALEY);
		} else {
			Core.touch = false;
		}

		camera.update();
		Gdx.gl.glViewport((int) viewport.x, (int) viewport.y, (int) viewport.width, (int) viewport.height);

		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		float delta = Gdx.graphics.getDeltaTime();

		Core.update(delta);
		Core.draw();

	}

	@Override
	public void resize(int width, int height) {
		// Example for a narrower screen, 1080x1920: its aspect 0.5625 is below 0.6, so scalex 2.25
		// is used for both axes, giving a 1080x1800 viewport at y = 960 - 900 = 60.
		float aspectRatio = (float) width / (float) height;

		float scalex = (float) width / (float) VIRTUAL_WIDTH;
		float scaley = (float) height / (float) VIRTUAL_HEIGHT;

		float gameWidth = VIRTUAL_WIDTH * scalex;
		float gameHeight = VIRTUAL_HEIGHT * scaley;

		float w = VIRTUAL_WIDTH * scalex;
		float h = VIRTUAL_HEIGHT * scaley;

		// wider than the virtual screen: fit to height and centre horizontally,
		// narrower: fit to width and centre vertically
		if (aspectRatio > ASPECT_RATIO) {
			// Example for a wider screen, 1920x1080: scaley 1.35 gives a 648x1080 viewport at x =
			// 960 - 324 = 636.
			INPUT_SCALEX = 1f / scaley;
			INPUT_SCALEY = 1f / scaley;
			w = VIRTUAL_WIDTH * scaley;
			h = VIRTUAL_HEIGHT * scaley;
			viewport = new Rectangle(gameWidth / 2 - w / 2, 0, w, h);

		} else if (aspectRatio < ASPECT_RATIO) {
			INPUT_SCALEX = 1f / scalex;
			INPUT_SCALEY = 1f / scalex;
			w = VIRTUAL_WIDTH * scalex;
			h = VIRTUAL_HEIGHT * scalex;
			viewport = new Rectangle(0, gameHeight / 2 - h / 2, w, h);

		} else {
			INPUT_SCALEX = 1f / scalex;
			INPUT_SCALEY = 1f / scaley;
			viewport = new Rectangle(0, 0, w, h);
		}

	}

	@Override
	public void pause() {
		// release all on touch/keys
		Core.touch = false;
	}

	@Override
	public void resume() {
		// Audio and the renderer are rebuilt, and textures reloaded, on resume; restoreRenderer
		// makes sure r is not null before loadTex is called.
		Core.touch = false;
		Core.soundManager = new Sounds();
		Core.restoreRenderer(camera, fontCamera);
		Core.r.loadTex();

	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	public void showAds() {
		// The ad methods do nothing on platforms other than Android.
		if (Gdx.app.getType() == Application.ApplicationType.Android) {
			myRequestHandler.showAds(true);
		}
	}

	public void displayInterstitial(boolean load) {
		if (Gdx.app.getType() == Application.ApplicationType.Android) {
			myRequestHandler.displayInterstitial(load);
		}
	}

	public void hideAds() {
		if (Gdx.app.getType() == Application.ApplicationType.Android) {
			myRequestHandler.showAds(false);
		}
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

}
