package com.spire.pdf.tables.table.common;

import com.spire.pdf.tables.table.DataTable;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

/**
 * 数据适配器接口
 * 定义了从不同数据源填充DataTable的方法
 */
public interface IDataAdapter {
    /**
     * Declared with no parameters and no return value, so any data it loads must come from and go
     * to state held by the implementing adapter.
     */
    void fillBean();
    
    /**
     * 从JDBC结果集填充DataTable
     * @param dataTable 目标DataTable对象
     * @param resultSet JDBC结果集
     * @throws Exception 填充过程中可能抛出的异常
     */
    void fillDataTable(DataTable dataTable, ResultSet resultSet) throws Exception;
    
    /**
     * 从JDBC结果集填充DataTable
     * @param dataTable 目标DataTable对象
     * @param resultSet JDBC结果集
     * @param maxRecords 最大限制记录数
     * @throws Exception 填充过程中可能抛出的异常
     */
    void fillDataTable(DataTable dataTable, ResultSet resultSet, int maxRecords) throws Exception;
    
    /**
     * 从JDBC结果集填充DataTable
     * @param dataTable 目标DataTable对象
     * @param resultSet JDBC结果集
     * @param startRecord 起始记录
     * @param maxRecords 最大限制记录数
     * @throws Exception 填充过程中可能抛出的异常
     */
    void fillDataTable(DataTable dataTable, ResultSet resultSet, int startRecord, int maxRecords) throws Exception;
    
    /**
     * Raw Map with no type arguments; callers must cast keys and values themselves. May throw
     * SQLException, so it can depend on a live JDBC connection.
     */
    Map getTypeMap() throws SQLException;
}
