package org.syravel.commons.base.domain.filters;

import java.util.List;

/**
 * One page of search results with the total count of records and the page's offset.
 *
 * @param <T>
 *            - type of records
 */
public class QueryResponse<T> {

	private List<T> records;
	/**
	 * Counts all matching records, not just this page, so it may exceed records.size().
	 */
	private Long recordCount;
	private int offset;

	public List<T> getRecords() {
		return records;
	}

	public void setRecords(final List<T> _records) {
		records = _records;
	}

	public Long getRecordCount() {
		return recordCount;
	}

	public void setRecordCount(final Long _recordCount) {
		recordCount = _recordCount;
	}

	public void setOffset(final int _offset) {
		offset = _offset;
	}
}
