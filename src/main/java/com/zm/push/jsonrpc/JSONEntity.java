package com.zm.push.jsonrpc;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.json.JSONObject;

class JSONEntity extends StringEntity {
	public JSONEntity(JSONObject params) throws UnsupportedEncodingException {
        super(params.toString());
    }
 
    public JSONEntity(JSONObject params, String charset) throws UnsupportedEncodingException {
        super(params.toString(), charset);
        setContentEncoding(charset);
    }
 
    @Override
    public Header getContentType() {
        // Always reports application/json with no charset parameter, whichever constructor ran;
        // the charset only reaches Content-Encoding.
        return new BasicHeader("Content-Type", "application/json");
    }
}
