package request;

import com.google.gson.JsonObject;

// The streaming data of one client's response: arrays of format entries by category, e.g. "formats".
public class RequestParams {
    public JsonObject streamingData;
}
