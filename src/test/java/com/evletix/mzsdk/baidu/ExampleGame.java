/*
 * Runs one scripted session under Robolectric with echo on: start, resume, login, pay,
 * anti-addiction query, logout, pause and exit. It prints each callback and the decoded login
 * JSON.
 */
package com.evletix.mzsdk.baidu;

import android.os.Looper;

import com.evletix.mzsdk.MZSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import static org.robolectric.Shadows.shadowOf;

/**
 * The example: a game that starts the SDK and runs each job once, printing what it gets.
 * Run it with mvn -B test -Dtest=ExampleGame.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

	@Test
	public void play() throws Exception {
		Game game = new Game();
		game.echo = true;
		game.start("9", "0", false);
		MZSDK.getInstance().onResume();
		BAIDUSDK.getInstance().login();
		// The last event is the login success, and its text after the name is Base64 of the login
		// JSON.
		String login = game.events.get(game.events.size() - 1).substring("onLoginSuccess ".length());
		System.out.println("login result: " + new String(android.util.Base64.decode(login, 0)));
		MZSDK.getInstance().setSpUid("player-1");
		BAIDUSDK.getInstance().pay(Game.order());
		BAIDUSDK.getInstance().queryAntiAddiction();
		BAIDUSDK.getInstance().logout();
		MZSDK.getInstance().onPause();
		BAIDUSDK.getInstance().exit();
		// Lets the work that exit posted run, so the kill can be reported.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("exit: process killed " + ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
