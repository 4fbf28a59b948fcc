package com.aspose.email;

/**
 * The parsed answer to a WebDAV SEARCH: the folders (responses) it lists, the
 * range of results the server sent and the server's description of the answer.
 */
class SearchResult {
    final String getContentRange() {
        return contentRange;
    }
    final void setContentRange(String value) {
        contentRange = value;
    }
    private String contentRange;
    final String getResponseDescription() {
        return responseDescription;
    }
    final void setResponseDescription(String value) {
        responseDescription = value;
    }
    private String responseDescription;
    /**
     * The array itself is returned, not a copy. It is null until set.
     */
    final ResponseFolder[] getResponses() {
        return responses;
    }
    final void setResponses(ResponseFolder[] value) {
        responses = value;
    }
    private ResponseFolder[] responses;
}
