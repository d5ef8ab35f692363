/*
 * Checks that JSONEntity sends a JSONObject's toString as its body with an application/json
 * content type. It must add a charset parameter only when one is given, and must never set a
 * content encoding.
 */
package com.zm.push.jsonrpc;

import org.apache.http.util.EntityUtils;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class JSONEntityTest {

	@Test
	public void bodyIsTheJsonSentAsApplicationJson() throws Exception {
		JSONObject params = new JSONObject().put("method", "ping");
		JSONEntity plain = new JSONEntity(params);
		assertEquals(params.toString(), EntityUtils.toString(plain));
		assertEquals("application/json", plain.getContentType().getValue());
		assertNull(plain.getContentEncoding());
		// A non-ASCII value checks that the given charset is used for the body's bytes.
		params.put("name", "张三");
		JSONEntity utf8 = new JSONEntity(params, "UTF-8");
		assertEquals(params.toString(), EntityUtils.toString(utf8, "UTF-8"));
		assertEquals("application/json; charset=UTF-8", utf8.getContentType().getValue());
		assertNull(utf8.getContentEncoding());
	}
}
