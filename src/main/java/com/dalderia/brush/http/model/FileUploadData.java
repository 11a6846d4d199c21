package com.dalderia.brush.http.model;

/**
 * Upload answer; the stored file's URL comes in msg (getMessage()).
 */
public class FileUploadData extends HttpNoData {
}
