package app.media.stream;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.net.URL;
import java.util.stream.Collectors;

import data.StreamData;
import extraction.ExtractionException;
import itag.ItagInfo;
import request.RequestParams;

public class StreamExtractor {

    // The label names the format and ends in its stream URL; a malformed URL throws.
    FormatHolder buildFormat(String typeName, StreamData src, ItagInfo info, int id, String variant) throws IOException, ExtractionException {
        String url = src.getString("url");
        if (url == null) throw new ExtractionException("No url for itag " + id);
        return new FormatHolder(typeName + " " + variant + " " + id + " " + new URL(url), info);
    }

    // The formats of the entries under category whose itag is the wanted one (version).
    static Object extractFormats(StreamExtractor e, String key, String category, int version, RequestParams p) {
        return p.streamingData.getAsJsonArray(category).asList().stream()
                .map(JsonElement::getAsJsonObject).map(StreamData::new)
                .map(new ItagMatchFunction(e, version, key, category))
                .filter(NonNullPredicate.INSTANCE).collect(Collectors.toList());
    }
}
