package com.midebex.cjdg.pkactivity;

/**
 * Entry of a result for a single (target) challenge ("data": the PkBaseData, "from": 1 when opened
 * from the challenge screen itself): the same entry and upload as ActivityUploadResult.
 */
public class ActivityUploadResultForChallenge extends ActivityUploadResult {
}
