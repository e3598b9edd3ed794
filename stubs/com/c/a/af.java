// Stand-in for the image loader that the code calls under its shrunk name com.c.a.af:
// af.a(context).a(url).a(transformation).a(placeholderRes).b(errorRes).a(imageView).
// Every call hands on to Picasso 2.5.2.
package com.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

public class af {

    private final Picasso picasso;
    private RequestCreator request;

    private af(Picasso picasso) {
        this.picasso = picasso;
    }

    public static af a(Context context) {
        return new af(Picasso.with(context));
    }

    /** Starts a request for the image at url. */
    public af a(String url) {
        request = picasso.load(url);
        return this;
    }

    public af a(final bb transformation) {
        request.transform(new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                return transformation.a(source);
            }

            @Override
            public String key() {
                return transformation.a();
            }
        });
        return this;
    }

    /** The drawable shown while loading. */
    public af a(int placeholderRes) {
        request.placeholder(placeholderRes);
        return this;
    }

    /** The drawable shown when loading fails. */
    public af b(int errorRes) {
        request.error(errorRes);
        return this;
    }

    public void a(ImageView target) {
        request.into(target);
    }
}
