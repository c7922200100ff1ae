-- MySQL (MariaDB) tables of the data service, applied by scripts/hosts.sh to database `dataservice`.
-- The jobs that use dao/mysql add their tables here (CREATE TABLE IF NOT EXISTS ...).

-- job-location:
-- 值班交接班复杂信息表记录 (GeneralCargoDao.getCargoRecordByGroupId), operating_state 0 = 停运
CREATE TABLE IF NOT EXISTS cargo_record_form (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    group_id VARCHAR(64) NOT NULL,
    vehicle_id VARCHAR(64) NOT NULL,
    time DATETIME NOT NULL,
    operating_state VARCHAR(8),
    KEY idx_cargo_record_group_time (group_id, time)
);

-- job-sichuan: 从业人员 (ProfessionalInfoDao.getDriverPhoneByNameAndCarId)
CREATE TABLE IF NOT EXISTS professional_info (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    driver_name VARCHAR(64) NOT NULL,
    certification_id VARCHAR(64) NOT NULL,
    driver_mobile VARCHAR(32),
    KEY idx_name_certification (driver_name, certification_id)
);

-- job-location:
-- 809转发平台车辆配置 (T809ConfigInfoDao.getConfig809monitorIdByPlateId): plate_id = 809转发平台标识
CREATE TABLE IF NOT EXISTS t809_config_info (
    plate_id VARCHAR(64) NOT NULL,
    monitor_id VARCHAR(64) NOT NULL,
    PRIMARY KEY (plate_id, monitor_id)
);
