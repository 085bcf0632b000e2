// Stand-in for httpmime's FileBody under its short name (org.a.a.a.a.a.d); hands on to
// org.apache.http.entity.mime.content.FileBody.
package org.a.a.a.a.a;

import org.apache.http.entity.mime.content.FileBody;

import java.io.File;

public class d extends FileBody {

    public d(File file) {
        super(file);
    }
}
