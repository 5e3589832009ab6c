package com.dalvano.MobileBanking.Utilities;

import android.text.util.Linkify;

import java.util.regex.Matcher;

/**
 * Implementation of {@link Linkify.TransformFilter} that replaces every matched link
 * with a fixed URL.
 */
final class LinkTransformFilter implements Linkify.TransformFilter
{
    /**
     * Every link created with this filter points to this one URL.
     */
    final String url;

    LinkTransformFilter(final String url)
    {
        this.url = url;
    }

    /**
     * The matched text and the URL Linkify built from it are both ignored.
     */
    @Override
    public String transformUrl(final Matcher match, final String url)
    {
        return this.url;
    }
}
