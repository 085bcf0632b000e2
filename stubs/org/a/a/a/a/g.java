// Stand-in for httpmime's MultipartEntity under its short name (org.a.a.a.a.g); hands on to
// org.apache.http.entity.mime.MultipartEntity.
package org.a.a.a.a;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;

public class g extends MultipartEntity {

    public void a(String name, ContentBody body) {
        addPart(name, body);
    }
}
