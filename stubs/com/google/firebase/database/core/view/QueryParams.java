// Stand-in for the Firebase Realtime Database client (no registry serves it).
package com.google.firebase.database.core.view;

/** The ordering and limits of a query; the stand-in's queries have none. */
public final class QueryParams {
}
