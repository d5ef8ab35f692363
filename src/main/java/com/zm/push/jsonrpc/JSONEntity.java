/*
 * Wraps a JSONObject's string form as an Apache HttpClient string entity that reports an
 * application/json content type.
 */
package com.zm.push.jsonrpc;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.json.JSONObject;

class JSONEntity extends StringEntity {
	private String charset;

	/**
	 * Uses StringEntity's default encoding and leaves charset null, so no charset parameter is
	 * reported.
	 */
	public JSONEntity(JSONObject params) throws UnsupportedEncodingException {
        super(params.toString());
    }
 
    public JSONEntity(JSONObject params, String charset) throws UnsupportedEncodingException {
        super(params.toString(), charset);
        this.charset = charset;
    }
 
    @Override
    public Header getContentType() {
        // Reports application/json, with the charset parameter when the charset constructor ran.
        return new BasicHeader("Content-Type", charset == null ? "application/json" : "application/json; charset=" + charset);
    }
}
