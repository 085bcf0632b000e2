// Stand-in for httpmime's StringBody under its short name (org.a.a.a.a.a.e); hands on to
// org.apache.http.entity.mime.content.StringBody.
package org.a.a.a.a.a;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.content.StringBody;

import java.nio.charset.Charset;

public class e extends StringBody {

    public e(String text, Charset charset) {
        super(text, ContentType.create("text/plain", charset));
    }
}
